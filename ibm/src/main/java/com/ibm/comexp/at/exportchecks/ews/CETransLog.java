package com.ibm.comexp.at.exportchecks.ews;

import org.apache.log4j.LogManager;

/**
 * Transaction log of one export check. Each detail line goes to the package's log4j logger
 * when log4j and that logger are present, otherwise to standard output.
 */
public class CETransLog
{
	private static boolean log4jAvailable = false;

	static
	{
		try
		{
			Class.forName("org.apache.log4j.Logger");
			log4jAvailable = true;
		}
		catch (ClassNotFoundException e)
		{
			log4jAvailable = false;
		}
	}

	/**
	 * Records one line of detail of this export check.
	 * @param details the line to record
	 */
	public void addDetails(String details)
	{
		if (log4jAvailable)
		{
			org.apache.log4j.Logger logger = LogManager.exists("com.ibm.comexp.at.exportchecks.ews");
			if (logger == null)
				System.out.println(details);
			else
				logger.info(details);
		}
		else
			System.out.println(details);
	}
}
