/*
 * Declares how a JAX-RPC Service hands out ComExp stubs, either at its default address or at a URL
 * the caller gives.
 */
package com.ibm.comexp;

import javax.xml.rpc.Service;

public interface ComExpService extends Service {
    public com.ibm.comexp.ComExp getComExp() throws javax.xml.rpc.ServiceException;
    public java.lang.String getComExpAddress();
    public com.ibm.comexp.ComExp getComExp(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
