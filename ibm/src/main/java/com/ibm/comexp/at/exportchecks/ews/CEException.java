/*
 * Checked exception carrying an integer error id with its message and cause; the no-argument form
 * keeps id zero.
 */
package com.ibm.comexp.at.exportchecks.ews;

public class CEException extends Exception
{
	int errorID = 0;

	public CEException()
	{
		super("");
	}

	public CEException(int errorID,String msg,Throwable rootCause)
	{
		super(msg,rootCause);
		this.errorID = errorID;
	}

	public int getErrorID()
	{
		return errorID;
	}
	
	/**
	 * Puts the id before the message, so id 5 with message "bad" gives "5 bad".
	 */
	public String toString()
	{
		return errorID + " " + getMessage();
	}

}
