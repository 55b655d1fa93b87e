package com.ibm.common.tequila;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class DictFile extends DictItem {

	/**
	 * DictFile
	 * ---------------------------------------------------------------------
	 * Read/Write file objects of type DictItem. This class extends the 
	 * DictItem class since data is stored in tag/value pairs.
	 *
	 * The following generic public methods can be used with objects of 
	 * type DictFile.
	 * <br><b>DictFile()</b> - Sets tag to "DictFile" but dictItems list is 
	 *				empty
	 * <br><b>DictFile(String path)</b> - Sets tag to "DictFile" and sets 
	 * 				file/path name
	 * <br><b>DictFile(DictItem dictItem)</b> - Sets tag and value of this 
	 * 				instance to that of existing instance. 
	 *				dictItems list is also copied!
	 * <br><b>getErrorMessage()</b> - Returns most recent I/O error 
	 * 				message or an empty string if there is no error 
	 * <br><b>getFileName()</b> - Returns file/path that this item belongs to
	 * <br><b>load()</b> - Loads file into dictItems list. Uses lock to 
	 * 				prevent concurrent I/O. True is success.
	 * <br><b>save()</b> - Writes dictItems list to file. Uses lock to 
	 * 				prevent concurrent I/O. Truncates on 
	 * 				open for write. True if success.
	 * <br>Can otherwise use most methods as for DictItem. Call parent methods 
	 * 				for decription.
	 */

	private String fileName = "";
	private String errorMsg = "";
	private long fileTime = 0;
	private boolean isThisLocked = false;	//keeps track of this object's lock
	/**
	 * This flag is static, so it is shared by all instances. synchronized only serializes calls on
	 * one instance, while this flag makes load and save on different instances wait for one
	 * another. It is tested and set under the class lock, so only one instance takes it.
	 */
	private static volatile boolean isGlobalLock = false; //shared lock among all objects
	private String endValue = "";
	private CRC32 dictCRC = null;	

	public DictFile() {
	super("DictFile","");
	}

	public DictFile(String path) {
	super("DictFile","");
	this.fileName = path;
	}

	public DictFile(DictItem dictItem) {
	super(dictItem);
	}

	public String getFileName() {
	return this.fileName;
	}

	public void setFileName(String fileName) {
	this.fileName = fileName;
	}

	public synchronized boolean load() {
	boolean success = true;
	InputStream input = null;
	InputStreamReader reader = null;
	BufferedReader buffer = null;
	int bufSize = 2048; 

	// Polls once a second until no instance holds the global flag, then sets it.
	waitOnLock(true);

	try {
		// errorMsg tracks the current stage so that a failure reports "Error
		// opening/reading/closing" and the file name.
		success = false;
		errorMsg = "opening ";
		input = new FileInputStream(fileName);
		reader = new InputStreamReader(input,"UTF-8");
		buffer = new BufferedReader(reader,bufSize);
		success = load(buffer, false);
		errorMsg = (success ? "closing " : "reading ");
		input.close();
		buffer.close();
		if (success) {
		File fd = new File(fileName);
		// fileTime is recorded only after a successful load, and newerFileExists compares against
		// it.
		fileTime = fd.lastModified();
		}
	} catch (IOException ifile) { success = false; }

	if (success) errorMsg = "";
	else errorMsg = "  Error " + errorMsg + fileName;

	waitOnLock(false);
	return(success);
	}

	public boolean load(Reader input, boolean nameCase) {
	String[] dataEnd = new String[3];
	dataEnd[0] = "";
	dataEnd[1] = null;
	// loadItems fills dataEnd[2], which is kept as the end value.
	dataEnd[2] = "";
	boolean success = true;

	if (nameCase) dictCRC = new CRC32();
	else dictCRC = null;

	success = loadItems(input,0,dataEnd,dictCRC);
	endValue = dataEnd[2];
	if (!success) errorMsg = "  Error reading from stream"; 
	return(success);
	}

	public boolean newerFileExists() {
	// Zero means never loaded or saved, so a newer file is assumed.
	if (fileTime == 0) return(true);
	File fd = new File(fileName);
	return(fd.lastModified() > fileTime);
	}

	public synchronized boolean save() {
	OutputStream output = null;
	BufferedOutputStream buffer = null;
	boolean success = true;
	boolean isTriedAppend = false;
	int bufSize = 2028; 

	waitOnLock(true);

	try {
		success = false;
		errorMsg = "opening ";
		// Opening the file truncates any existing content before writing.
		output = new FileOutputStream(fileName);
		buffer = new BufferedOutputStream(output,bufSize);
		success = save(buffer, false);
		// Set once the stream was opened and written, so fileTime is refreshed even if the write
		// failed.
		isTriedAppend = true;
		errorMsg = (success ? "closing " : "writing ");
		buffer.close();
	} catch (IOException ioEx) { success = false; }

	if (isTriedAppend) {
		File fd = new File(fileName);
		fileTime = fd.lastModified();
	}
	if (success) errorMsg = "";
	else errorMsg = "  Error " + errorMsg + fileName;
	waitOnLock(false);

	return(success);
	}

	public boolean save(OutputStream output, boolean nameCase) {
	StringBuffer tagName = new StringBuffer(1000);
	boolean success = true;

	if (nameCase) dictCRC = new CRC32();
	else dictCRC = null;

	success = saveItems(output,"",tagName,dictCRC);
	if (!success) errorMsg = "  Error writing to stream"; 
	return(success);
	}

	public boolean saveEndTag(OutputStream output, String endVal) {
	endValue = endVal;	//set new value

	boolean success = true;

	String value = "!end=" + endValue + '\n';

	// Written as UTF-8, the encoding that load reads.
	byte[] bytes = value.getBytes(StandardCharsets.UTF_8);

	try {
		output.write(bytes);
		output.flush();
	} catch (IOException xi) { success = false; }

	return(success);
	}

	public String getEndValue() {
	return(endValue);
	}

	public long getCRC() {
	// Returns 0 when the last load or save ran with nameCase false and no CRC was kept.
	if (dictCRC == null) return(0);
	return(dictCRC.getValue());
	}

	public String getErrorMessage() {
	return(errorMsg);
	}

	private void waitOnLock(boolean isWait) {
	synchronized (DictFile.class) {
	while (isGlobalLock && isWait) {
		try { DictFile.class.wait(1000); } catch (Exception ei) {};
	}
	// Passing false clears the global flag no matter which instance set it.
	isGlobalLock = isWait;	
	isThisLocked = isWait;
	}
	}

	// called when item is deleted by garbage collector
	protected void finalize() {
	// Releases the global flag if this instance is collected while still holding it.
	if (isThisLocked) isGlobalLock = false;
	}

}
