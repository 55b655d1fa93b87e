package com.ibm.comexp.at.exportchecks.ews;

import com.ibm.comexp.at.exportchecks.ExportCheckFailureType;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
* This class holds information about an ERO id, such as the export result using it
*/
public class CEEroID
{
    /**
     * Per-site maps in this class are keyed by download site country code. Index bits in each
     * required-checks BitSet are 0 basic, 1 EI, 2 GE and 3 EU.
     */
    private String id;
    private Map flagsMap = new LinkedHashMap();
    private Map dplCheckFlags = new HashMap();

    // export allowed status per download site
    private Map exportAllowedMap = new LinkedHashMap();

    private Set downloadSites;

    // required by the client
    private Boolean clientExportsAllowed;
    private List clientExportLocationsAllowed;
    private String exportHRSHostname;
    private ExportCheckFailureType exportFailureType;

    // required checks per download site
    private Map checksRequiredBSMap = new HashMap();
    private Map dkRestrictedMap = new HashMap();
    private Map irishCheckRequiredMap = new HashMap();


/**
* Constructor, takes the id of the ERO id
* @param s  the ERO id string
*/
    public CEEroID(String s)
    {
        // Defaults until a result arrives: export not allowed, no allowed locations and an empty
        // HRS hostname.
        id = s;
        clientExportsAllowed = new Boolean(false);
        clientExportLocationsAllowed = new ArrayList();

        exportHRSHostname = "";
    }
/**
* Constructor, passed in export result from client
* @param s  the ERO id string
*/
    public CEEroID(String s, boolean allowed, List allowedLocations, String hrsHostname)
    {
        id = s;
        clientExportsAllowed = new Boolean(allowed);
        // The caller's list is kept as given and is returned by getExportLocationsAllowed while no
        // per-site result exists.
        clientExportLocationsAllowed = allowedLocations;

        exportHRSHostname = hrsHostname;
    }
/**
* Returns the ERO id
* @return  The ERO id
*/
    public String getID()
    {
        return id;
    }
/**
* Indicates whether export is allowed
*	@param downloadSiteID is country code of site
* @return the export allowed status
*/
    public boolean isExportAllowed(String downloadSiteID)
    {
        // The site must already have a result from setFlags or setExportAllowed, because unboxing
        // a missing entry throws NullPointerException.
        return ((Boolean)exportAllowedMap.get(downloadSiteID)).booleanValue();
    }
/**
* Indicates whether export is allowed
* @return the export allowed status
*/
	public boolean isExportAllowed()
	{
		// Once any per-site result exists, the client value is ignored and every site must have
		// passed. One false entry gives false.
		if (exportAllowedMap.size() > 0)
		{
			Iterator iter = exportAllowedMap.values().iterator();
			while(iter.hasNext())
			{
				Boolean b = (Boolean)iter.next();
				if (!b.booleanValue()) return false;
			} // while
			return true;
		}
		return clientExportsAllowed.booleanValue();
	} // isExportAllowed
/**
* Indicates if something is required.
*	@param downloadSiteID is country code of site
* @return boolean returning if export checks are required
*/
	public boolean isChecksRequired(String downloadSiteID)
	{
		// True if any of bits 0 to 3 is set or the site is DK restricted.
		if (!isBasicChecksRequired(downloadSiteID) &&
		!isEICheckRequired(downloadSiteID) &&
		!isGECheckRequired(downloadSiteID) &&
		!isEUCheckRequired(downloadSiteID) && !isDKRestricted(downloadSiteID) )
			return false;
		return true;
	} // isChecksRequired
/**
* Indicates whether basic checks are required
*	@param downloadSiteID is country code of site
* @return whether basic checks are required
*/
    public boolean isBasicChecksRequired(String downloadSiteID)
    {
        // The site must be registered through setDownloadSites, setChecksRequiredBS or
        // initDownloadSite, otherwise the BitSet is null.
        return ((BitSet)checksRequiredBSMap.get(downloadSiteID)).get(CEConstants.BASIC_FLAG);
    }
/**
* Indicates whether an EI check is required
*	@param downloadSiteID is country code of site
* @return whether an EI check is required
*/
	public boolean isEICheckRequired(String downloadSiteID)
	{
		return ((BitSet)checksRequiredBSMap.get(downloadSiteID)).get(CEConstants.EI_FLAG);
	}

/**
* Indicates whether a GE check is required
*	@param downloadSiteID is country code of site
* @return whether a GE check is required
*/
	public boolean isGECheckRequired(String downloadSiteID)
	{
		return ((BitSet)checksRequiredBSMap.get(downloadSiteID)).get(CEConstants.GE_FLAG);
	}
/**
* Indicates whether an EU check is required
*	@param downloadSiteID is country code of site
* @return whether an EU check is required
*/
	private boolean isEUCheckRequired(String downloadSiteID)
	{
		return ((BitSet)checksRequiredBSMap.get(downloadSiteID)).get(CEConstants.EU_FLAG);
	}
	
	
	public boolean isDKRestricted(String downloadSiteID)
	{
		return ((Boolean)dkRestrictedMap.get(downloadSiteID)).booleanValue();
	}
	
	
/**
* Sets the export check results
* @param flags  map of download site to the result flags of its checks
* @param log
* @param dplFlags
*/
	public void setFlags(Map flags, CETransLog log, Map dplFlags)
	{
		// Each flags value is read by position: char i is the result of check bit i, and only 'F'
		// counts as failed. Example: bits 0 and 2 set with "PPF" fails only the GE check, and char
		// 1 is never read. The string must reach the highest set bit, and every flags key needs a
		// BitSet entry.
		flagsMap = flags;
		dplCheckFlags = dplFlags;

		Map.Entry entry;
		Iterator iter = flagsMap.entrySet().iterator();
		String run, dsid;
		boolean successful;
		while (iter.hasNext())
		{
			entry = (Map.Entry) iter.next();
			dsid = (String) entry.getKey();
      		run = (String) entry.getValue();
			successful = true;
			BitSet bs =	(BitSet)checksRequiredBSMap.get(dsid);
			// then switch on bs
			if (bs.get(CEConstants.BASIC_FLAG) == true)
				if (run.charAt(CEConstants.BASIC_FLAG) == 'F')
				{
					log.addDetails(id + " - Basic checks failed");
					successful = false;
				}
			if (bs.get(CEConstants.EI_FLAG) == true)
				if (run.charAt(CEConstants.EI_FLAG) == 'F')
				{
					log.addDetails(id + " - EI check failed");
					successful = false;
					// exportFailureType is one value for the whole id, so a later failure replaces
					// an earlier one. The order is EI, GE, EU, then DK, across all sites.
					exportFailureType = ExportCheckFailureType.findFailureTypeByCountryCodeAndName("US", "EI");
				}

			if (bs.get(CEConstants.GE_FLAG) == true)
				if (run.charAt(CEConstants.GE_FLAG) == 'F')
				{
					log.addDetails(id + " - GE check failed");
					successful = false;
					exportFailureType = ExportCheckFailureType.findFailureTypeByCountryCodeAndName("US", "GE");
				}
			if (bs.get(CEConstants.EU_FLAG) == true)
				if (run.charAt(CEConstants.EU_FLAG) == 'F')
				{
					log.addDetails(id + " - EU check failed");
					successful = false;

					if(((Boolean)irishCheckRequiredMap.get(dsid)).booleanValue())
						exportFailureType = ExportCheckFailureType.findFailureTypeByCountryCodeAndName("US", "IE_EROID");
					else
						exportFailureType = ExportCheckFailureType.findFailureTypeByCountryCodeAndName("US", "EU");
				}
																
			
			// A DK restriction fails only the "DK" site, whatever its flag string says.
			if(dsid.equals("DK") && ((Boolean)dkRestrictedMap.get(dsid)).booleanValue())
			{
				log.addDetails(id + " - DK license check failed");
				successful = false;
				exportFailureType = ExportCheckFailureType.findFailureTypeByCountryCodeAndName("US", "DK_EROID");
			}
			// check whether DPL checks failed on this download site
			Character flag = (Character)dplCheckFlags.get(dsid);
			if (flag != null && flag.charValue() == 'F')
			{
				log.addDetails(id + " - " + dsid + " DPL checks failed");
				successful = false;
			}

			// A failing site, whether or not it requires checks, is logged only through the
			// failure details above.
			if (successful && isChecksRequired(dsid))
				log.addDetails(id + " - " +	"passed for download site " + dsid);
			else if (successful && !isChecksRequired(dsid))
				log.addDetails(id + " - "
			+ "passed for download site " + dsid + "; requires no checks except embargoed checks"); // log
			// A result is stored for every key in flags, which feeds both isExportAllowed
			// overloads.
			exportAllowedMap.put(dsid,new Boolean(successful));
		}
	}
/** Sets the ERO id
* @param eroID  The id for the ERO
*/
    public void setID(String eroID)
    {
        id = eroID;
    }
/** Sets the checks required BitSet
* @param bitSet The BitSet flags of required checks for downloadSite
* @param downloadSite The download (forigin) country code
*/
    public void setChecksRequiredBS(BitSet bitSet, String downloadSite)
    {
        // A copy is stored, so later changes to the caller's BitSet do not alter it, and
        // requiresBasicChecks or requiresEUCheck never touch the caller's object.
        BitSet bs = (BitSet)bitSet.clone();
        checksRequiredBSMap.put(downloadSite,bs);
        initDownloadSite(downloadSite);
    }
/** Sets the export allowed status
* @param allowed  The export allowed status
* @param downloadSite The download (forigin) country code
*/
    public void setExportAllowed(boolean allowed, String downloadSite)
    {
        exportAllowedMap.put(downloadSite,new Boolean(allowed));
    }
/** Sets the export status as requiring basic checks
* @param downloadSite The download (forigin) country code
*/
    public void requiresBasicChecks(String downloadSite)
    {
        // The site must already have a BitSet entry. initDownloadSite runs only after the get, so
        // it cannot supply one here.
        BitSet requiredChecks = (BitSet)checksRequiredBSMap.get(downloadSite);
        requiredChecks.set(CEConstants.BASIC_FLAG);
        initDownloadSite(downloadSite);
    }
/** Sets the export status as requiring EU checks
* @param downloadSite The download (forigin) country code
*/
    public void requiresEUCheck(String downloadSite)
    {
        BitSet requiredChecks = (BitSet)checksRequiredBSMap.get(downloadSite);
        requiredChecks.set(CEConstants.EU_FLAG);
        initDownloadSite(downloadSite);
    }       
	
    /**
     * This does not register the site's other maps.
     */
    public void setDKRestricted(boolean dkRestricted, String downloadSite)
    {
        Boolean b = Boolean.valueOf(dkRestricted);
        dkRestrictedMap.put(downloadSite,b);
    }
	
	public ExportCheckFailureType getExportFailureType() 
	{
		return exportFailureType;
	}

	public void setExportFailureType(ExportCheckFailureType exportFailureType) 
	{
		this.exportFailureType = exportFailureType;
	}

    public void setIrishCheckRequired(String downloadSite)
    {
    	// Only true is ever set here. False comes from the initDownloadSite default.
    	irishCheckRequiredMap.put(downloadSite, Boolean.TRUE);
    	
    }
	// required by the client
	
/** Gets the locations to which export is allowed.
* @return locations where export is allowed
*/
    public List getExportLocationsAllowed()
    {	
        // The list is computed only once per-site results exist. Otherwise the client list is
        // returned.
        if (exportAllowedMap.size() > 0)
        {
            List exportsAllowedList = new ArrayList(); 
            
            // Get the dpl checks flag and not allow export if it failed
            Character dplCheckUSflag = (Character)dplCheckFlags.get("US");
            // The "US" entry is the origin site. A failed basic check (char 0) or a failed US DPL
            // check blocks every destination.
            String originFlag = (String)flagsMap.get("US");

            // Origin checks, if failed return a empty list
            if ((originFlag != null && originFlag.charAt(0) == 'F') 
              || (dplCheckUSflag != null && dplCheckUSflag.charValue() == 'F'))
                return exportsAllowedList;
             else // Add destination countries where export checks passed
            {
                Iterator iter = exportAllowedMap.entrySet().iterator();
                while(iter.hasNext())
                {
                    Map.Entry entry = (Map.Entry)iter.next();
                    String country = (String) entry.getKey();

                    // setDownloadSites must have been called first, because downloadSites is null
                    // until then. The result follows the insertion order of exportAllowedMap.
                    if (((Boolean)entry.getValue()).booleanValue()
                            && downloadSites.contains(country))
                        exportsAllowedList.add(country);
                }
            }
            return exportsAllowedList;
        }
        return clientExportLocationsAllowed;
    }
/** Gets the export HRS hostname retrieved from the HRS data check.
* @return The HRS hostname
*/
    public String getExportHRSHostname()
    {
        return exportHRSHostname;
    }
/** Sets the export HRS hostname retrieved from the HRS data check.
* @param exportHRSHostname The HRS hostname
*/
    public void setExportHRSHostname(String exportHRSHostname) 
    {
        this.exportHRSHostname = exportHRSHostname;
    }

	public void setDownloadSites(Set dlSites) {
		// The caller's set is kept by reference, and removeDownloadSitesDependencies removes
		// entries from that same set.
		downloadSites = dlSites;
		Iterator iter = dlSites.iterator();
		while (iter.hasNext()) {
			String downloadSite = (String) iter.next();
			initDownloadSite(downloadSite);
		}
	}
	
	/**
	 * Only missing entries are filled, so repeated calls keep values that were already set.
	 */
	private void initDownloadSite(String dls) {
		if (!checksRequiredBSMap.containsKey(dls))
			checksRequiredBSMap.put(dls,new BitSet(4));
		if (!dkRestrictedMap.containsKey(dls))
			dkRestrictedMap.put(dls,Boolean.FALSE);
		if (!irishCheckRequiredMap.containsKey(dls))
			irishCheckRequiredMap.put(dls,Boolean.FALSE);
	}
	
	public void removeDownloadSitesDependencies(Set dlSites) {
		Set dls = new HashSet();
		dls.addAll(dlSites);
		// Only sites with an export result are candidates for removal. Sites that never received a
		// result stay.
		Iterator iter = exportAllowedMap.keySet().iterator();
		String countryCode;
		
		while(iter.hasNext()) {
			countryCode = (String) iter.next();
			if (!dls.contains(countryCode)) {
				downloadSites.remove(countryCode);
				flagsMap.remove(countryCode);
				checksRequiredBSMap.remove(countryCode);
				dkRestrictedMap.remove(countryCode);
				irishCheckRequiredMap.remove(countryCode);
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the map.
                iter.remove();
			
            }
		}
	}
}
