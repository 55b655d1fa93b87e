package com.ibm.comexp.at.exportchecks;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Instances of this class represent export check failure types, identified by country code and name, with a
 * description. The known types are loaded from the export checks config file.
 * 
 * This class is immutable.
 */
public class ExportCheckFailureType {

	/**
	 * Built with no country code or name. equals and hashCode also compare the basic flag, so
	 * this constant differs from BASIC_CHECK.
	 */
	public static final ExportCheckFailureType IP_CHECK = new ExportCheckFailureType("IP Check", false);

	public static final ExportCheckFailureType BASIC_CHECK = new ExportCheckFailureType("Basic failure", true);

	/**
	 * A map with the failure types loaded in the initializer, keyed by name and country code
	 */
	public static final Map nameFailureTypesMap = new HashMap();
	
	/**
	 * A static initializer that loads all failure types from the export checks config
	 */
	static {
		//load Export Checks config file (only once)
		try {
			// Runs once, when the class is loaded. A duplicate key is reported and skipped: the
			// first type under it stays in the map, and the later types are still added.
			Iterator it = ExportChecksConfigHandler.getInstance().getExportCheckFailureTypes().iterator();
			while(it.hasNext()) {
				ExportCheckFailureType fType = (ExportCheckFailureType) it.next();
				// The key is the name, a bar, then the country code, e.g. name N in US gives
				// "N|US". The lookup method must build it in the same order.
				String key = fType.name + '|' + fType.countryCode;
				//check if the key is already present
				if(nameFailureTypesMap.containsKey(key))
					new ExportChecksException("The export check failure type '" + 
							fType.countryCode + '-' + fType.name + "' is duplicated in the config file").printStackTrace();
				else
					nameFailureTypesMap.put(key, fType);
			}
		} catch (ExportChecksException e) {
			// The failure is only printed, so the class still loads, and lookups for types that
			// were not added return null.
			e.printStackTrace();
		}
	}

	/**
	 * The country code of the failure source
	 */
	private String countryCode;

	/**
	 * A string identifying the failure type for the corresponding country
	 */
	private String name;

	/**
	 * A human readable description of the failure
	 */
	private String description;

	/**
	 * A flag indicating whether the failure is basic or extended
	 */
	private boolean basic;

	/**
	 * Creates a basic failure type for a country
	 * 
	 * @param countryCode
	 * @param name
	 * @param description
	 */
	public ExportCheckFailureType(String countryCode, String name, String description) {
		super();
		this.countryCode = countryCode;
		this.name = name;
		this.description = description;
		// This constructor always marks the type basic. The two-argument constructor is the only
		// way to get an extended type.
		this.basic = true;
	}

	/**
	*Constructor for the two predefined failure types
	*
	* @param description A human readable description of the failure
	* @param basic A flag indicating whether the failure is basic or extended
	*/
	public ExportCheckFailureType(String description, boolean basic) {
		this.description = description;
		this.basic = basic;
	}


	/**
	 * Find an instance of a failure type using the country code and the name. 
	 * 
	 * @param countryCode
	 * @param name
	 * @return failureType
	 */
	public static synchronized ExportCheckFailureType findFailureTypeByCountryCodeAndName(String countryCode, String name) {
		// Returns null when no type was loaded under that name and country code.
		return (ExportCheckFailureType) nameFailureTypesMap.get(name + '|' + countryCode);
	}
	

	/**
	 * Return a string representing this export check failure type
	 * 
	 * @return This method returns a human readable (not translatable) description of the failure
	 */
	public String toString() {
		return description;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((countryCode == null) ? 0 : countryCode.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + (basic ? 1231 : 1237);
		return result;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ExportCheckFailureType other = (ExportCheckFailureType) obj;
		if (countryCode == null) {
			if (other.countryCode != null)
				return false;
		} else if (!countryCode.equals(other.countryCode))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (basic != other.basic)
			return false;
		return true;
	}

	/**
	 * Returns true if failures is a basic one or false if it is an extended one.
	 * 
	 * @return True if failures is a basic one or false if it is an extended one.
	 */
	public boolean isBasic() {
		return basic;
	}

}
