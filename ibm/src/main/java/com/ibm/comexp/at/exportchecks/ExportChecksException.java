package com.ibm.comexp.at.exportchecks;

/**
 * Thrown when the export checks config cannot be read or holds a wrong entry.
 */
public class ExportChecksException extends Exception {

	public ExportChecksException(String message) {
		super(message);
	}

	public ExportChecksException(String message, Throwable cause) {
		super(message, cause);
	}
}
