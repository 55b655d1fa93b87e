package com.ibm.comexp.api;

import com.ibm.comexp.at.exportchecks.ews.CEAppData;
import com.ibm.comexp.at.exportchecks.ews.CECustomerData;
import com.ibm.comexp.at.exportchecks.ews.CEEroData;
import com.ibm.comexp.at.exportchecks.ews.CEEroID;

import java.util.Iterator;

/**
 * Example of the EWSClient API: runs the full checks of one application, customer and list of
 * ERO IDs and prints the result.
 * Arguments: service URL, application ID, download sites (comma-separated), customer country
 * code, customer company, ERO IDs (comma-separated).
 */
public class EWSExample {

	public static void main(String[] args) throws Exception {
		if (args.length < 6) {
			System.out.println("Usage: EWSExample <service URL> <application ID> <download sites> <country code> <company> <ERO IDs>");
			return;
		}
		CEAppData appData = new CEAppData();
		appData.setAppID(args[1]);
		// Without override support the customer needs no customer ID or data source ID.
		appData.setExportOverrideSupport(false);
		String[] sites = args[2].split(",");
		for (int i = 0; i < sites.length; i++)
			appData.addDownloadSite(sites[i]);

		CECustomerData custData = new CECustomerData();
		custData.setCntryCode(args[3]);
		custData.setCompany(args[4]);
		custData.setLangLoc("en_US");

		String[] ids = args[5].split(",");
		CEEroID[] eroIds = new CEEroID[ids.length];
		for (int i = 0; i < ids.length; i++)
			eroIds[i] = new CEEroID(ids[i]);

		CEEroData result = new EWSClient(args[0]).fullChecksAPI(appData, custData, eroIds);

		System.out.println("Checks passed: " + result.getChecksPassed());
		System.out.println("Export locations: " + result.getExportLocationsAllowedForAllEROIDs());
		for (Iterator it = result.getEroIDIterator(); it.hasNext();) {
			CEEroID id = (CEEroID) it.next();
			System.out.println("ERO ID " + id.getID() + ": export allowed " + id.isExportAllowed()
					+ ", locations " + id.getExportLocationsAllowed());
		}
		System.out.println("Failure: " + result.getExportFailureTypeDescription());
	}
}
