package com.ibm.comexp.at.exportchecks.ews;

import com.ibm.common.tequila.DictFile;
import com.ibm.common.tequila.DictItem;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the ERO ID table file (CEConstants.EROIDTABLE), one line per ERO ID:
 * <ERO ID>=<checks>, where checks holds a '0' or '1' for each bit of the required-checks
 * BitSet in order basic, EI, GE, EU. The file is read again when it has changed since.
 */
public class EROIDLoader
{
	private static EROIDLoader instance = null;

	private DictFile eroIDFile;
	private Map eroIDs = new HashMap();

	private EROIDLoader()
	{
		eroIDFile = new DictFile(CEConstants.EROIDTABLE);
	}

	public static synchronized EROIDLoader getInstance()
	{
		if (instance == null)
			instance = new EROIDLoader();
		return instance;
	}

	/**
	* Returns the ERO ID table as a Map of upper-case ERO ID to its required-checks BitSet
	* @exception com.ibm.comexp.at.exportchecks.ews.CEException
	*/
	public synchronized Map getEroIDs() throws CEException
	{
		if (eroIDFile.newerFileExists())
		{
			if (!eroIDFile.load())
				throw new CEException(CEConstants.EROIDTABLE_LOAD_ERROR, eroIDFile.getErrorMessage(), null);

			Map table = new HashMap();
			DictItem[] items = eroIDFile.getDictArray();
			for (int i = 0; i < items.length; i++)
			{
				String checks = items[i].getVal();
				BitSet bs = new BitSet(4);
				for (int bit = 0; bit < checks.length(); bit++)
				{
					if (checks.charAt(bit) == '1')
						bs.set(bit);
				}
				table.put(items[i].getKey().toUpperCase(), bs);
			}
			eroIDs = table;
		}
		return eroIDs;
	}
}
