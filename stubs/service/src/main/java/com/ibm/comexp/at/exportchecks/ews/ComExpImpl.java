/*
 * Stand-in for the export checks web service: answers every operation of ComExp from its input
 * with the project's own classes. The basic check passes a customer unless its country code is in
 * the embargoed table (CEConstants.EMBARGOEDTABLE); the ERO ID checks are the project's own rules
 * in CEEroData, with every check other than the basic one passed; a basic failure fails the
 * checks and is reported as the basic failure type.
 */
package com.ibm.comexp.at.exportchecks.ews;

import com.ibm.comexp.ComExp;
import com.ibm.comexp.at.exportchecks.ExportCheckFailureType;
import com.ibm.common.tequila.DictFile;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Set;

public class ComExpImpl implements ComExp {

    public boolean geChecks(String inAppDataXML, String inCustDataXML) throws RemoteException {
        return basicChecks(inAppDataXML, inCustDataXML);
    }

    public String getEROIDTable() throws RemoteException {
        try {
            CEEroIDTable table = new CEEroIDTable();
            table.load();
            return table.toXML();
        } catch (CEException e) {
            throw fault(e);
        }
    }

    public String basicChecksDetails(String inAppDataXML, String inCustDataXML) throws RemoteException {
        return basicChecksDetailsHRS(inAppDataXML, inCustDataXML, null);
    }

    public String basicChecksDetailsHRS(String inAppDataXML, String inCustDataXML, String inHRSDataXML) throws RemoteException {
        try {
            CEAppData appData = new CEAppData();
            appData.setFromXML(inAppDataXML);
            CECustomerData custData = new CECustomerData();
            custData.setFromXML(inCustDataXML);
            boolean basicPassed = basicCheck(custData.getCntryCode());

            CEEroData eroData = new CEEroData();
            Set sites = appData.getDownloadSites();
            eroData.setDownloadSites(sites);
            for (Iterator it = sites.iterator(); it.hasNext();)
                eroData.addDplCheckFlag((String) it.next(), Character.valueOf('P'));
            setFlags(eroData, sites, basicPassed, new CETransLog());
            if (basicPassed)
                eroData.checksPassed();
            eroData.setExportCountryCode(custData.getCntryCode());
            return answer(eroData, inHRSDataXML);
        } catch (CEException e) {
            throw fault(e);
        }
    }

    public boolean basicChecks(String inAppDataXML, String inCustDataXML) throws RemoteException {
        try {
            new CEAppData().setFromXML(inAppDataXML);
            CECustomerData custData = new CECustomerData();
            custData.setFromXML(inCustDataXML);
            return basicCheck(custData.getCntryCode());
        } catch (CEException e) {
            throw fault(e);
        }
    }

    public String fullChecks(String inEroDataXML, String inAppDataXML, String inCustDataXML) throws RemoteException {
        return fullChecksHRS(inEroDataXML, inAppDataXML, inCustDataXML, null);
    }

    public String fullChecksHRS(String inEroDataXML, String inAppDataXML, String inCustDataXML, String inHRSDataXML) throws RemoteException {
        try {
            CECustomerData custData = new CECustomerData();
            custData.setFromXML(inCustDataXML);
            CEEroData eroData = new CEEroData();
            eroData.setFromXML(inEroDataXML);
            return checks(eroData, inAppDataXML, basicCheck(custData.getCntryCode()), inHRSDataXML);
        } catch (CEException e) {
            throw fault(e);
        }
    }

    public String countryChecks(String inEroDataXML, String inAppDataXML) throws RemoteException {
        return countryChecksHRS(inEroDataXML, inAppDataXML, null);
    }

    public String countryChecksHRS(String inEroDataXML, String inAppDataXML, String inHRSDataXML) throws RemoteException {
        try {
            CEEroData eroData = new CEEroData();
            eroData.setFromXML(inEroDataXML);
            return checks(eroData, inAppDataXML, basicCheck(eroData.getExportCountryCode()), inHRSDataXML);
        } catch (CEException e) {
            throw fault(e);
        }
    }

    public String ipChecks(String inEroDataXML, String inAppDataXML) throws RemoteException {
        return ipChecksHRS(inEroDataXML, inAppDataXML, null);
    }

    public String ipChecksHRS(String inEroDataXML, String inAppDataXML, String inHRSDataXML) throws RemoteException {
        try {
            CEEroData eroData = new CEEroData();
            eroData.setFromXML(inEroDataXML);
            return checks(eroData, inAppDataXML, true, inHRSDataXML);
        } catch (CEException e) {
            throw fault(e);
        }
    }

    /**
     * The ERO ID checks of each download site of the application, with the basic flag as given.
     */
    private String checks(CEEroData eroData, String inAppDataXML, boolean basicPassed, String inHRSDataXML) throws CEException {
        CEAppData appData = new CEAppData();
        appData.setFromXML(inAppDataXML);
        Set sites = appData.getDownloadSites();
        CETransLog transLog = new CETransLog();
        eroData.setDownloadSites(sites);
        eroData.setRequiredChecks(sites, transLog);
        setFlags(eroData, sites, basicPassed, transLog);
        return answer(eroData, inHRSDataXML);
    }

    /**
     * The flags of each download site: every check passed but the basic one, which is as given;
     * a basic failure is the basic failure type and fails the checks.
     */
    private void setFlags(CEEroData eroData, Set sites, boolean basicPassed, CETransLog transLog) {
        if (!basicPassed)
            eroData.setExportFailureType(ExportCheckFailureType.BASIC_CHECK);
        for (Iterator it = sites.iterator(); it.hasNext();)
            eroData.setFlags((basicPassed ? "P" : "F") + "PPP", (String) it.next(), transLog);
        if (!basicPassed)
            eroData.checksFailed();
    }

    /**
     * The result document, with the HRS host name when HRS data was sent.
     */
    private String answer(CEEroData eroData, String inHRSDataXML) throws CEException {
        if (inHRSDataXML != null) {
            CEHRSData hrsData = new CEHRSData();
            hrsData.setFromXML(inHRSDataXML);
            eroData.setExportHRSSingleHostname(hrsData.getHostname());
            for (Iterator it = eroData.getEroIDIterator(); it.hasNext();)
                ((CEEroID) it.next()).setExportHRSHostname(hrsData.getHostname());
        }
        return eroData.toXML();
    }

    /**
     * True unless the country code is in the embargoed table.
     */
    private boolean basicCheck(String countryCode) throws CEException {
        DictFile embargoed = new DictFile(CEConstants.EMBARGOEDTABLE);
        if (!embargoed.load())
            throw new CEException(CEConstants.EMBARGOEDTABLE_LOAD_ERROR, embargoed.getErrorMessage(), null);
        return embargoed.getVal(countryCode.trim()).length() == 0;
    }

    private RemoteException fault(CEException e) {
        return new RemoteException(e.toString());
    }
}
