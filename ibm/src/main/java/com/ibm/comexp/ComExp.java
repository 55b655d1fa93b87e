/*
 * Declares the remote contract shared by ComExpProxy and the stubs built by ComExpServiceLocator:
 * each operation takes up to four XML documents passed as strings, returns a boolean or a string,
 * and may fail with a RemoteException.
 */
package com.ibm.comexp;

public interface ComExp extends java.rmi.Remote {

    /**
     * Only this operation and basicChecks return a boolean; all the others return a string.
     */
    public boolean geChecks(java.lang.String inAppDataXML, java.lang.String inCustDataXML) throws java.rmi.RemoteException;
    /**
     * The only operation that takes no input.
     */
    public java.lang.String getEROIDTable() throws java.rmi.RemoteException;
    public java.lang.String basicChecksDetails(java.lang.String inAppDataXML, java.lang.String inCustDataXML) throws java.rmi.RemoteException;
    /**
     * Each HRS variant takes its base operation's parameters in the same order, plus one HRS
     * document appended last.
     */
    public java.lang.String basicChecksDetailsHRS(java.lang.String inAppDataXML, java.lang.String inCustDataXML, java.lang.String inHRSDataXML) throws java.rmi.RemoteException;
    public boolean basicChecks(java.lang.String inAppDataXML, java.lang.String inCustDataXML) throws java.rmi.RemoteException;
    public java.lang.String fullChecks(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inCustDataXML) throws java.rmi.RemoteException;
    public java.lang.String fullChecksHRS(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inCustDataXML, java.lang.String inHRSDataXML) throws java.rmi.RemoteException;
    public java.lang.String countryChecks(java.lang.String inEroDataXML, java.lang.String inAppDataXML) throws java.rmi.RemoteException;
    public java.lang.String countryChecksHRS(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inHRSDataXML) throws java.rmi.RemoteException;
    public java.lang.String ipChecks(java.lang.String inEroDataXML, java.lang.String inAppDataXML) throws java.rmi.RemoteException;
    public java.lang.String ipChecksHRS(java.lang.String inEroDataXML, java.lang.String inAppDataXML, java.lang.String inHRSDataXML) throws java.rmi.RemoteException;
}
