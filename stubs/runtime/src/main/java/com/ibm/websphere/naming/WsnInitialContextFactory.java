/*
 * Stand-in for the application server's naming service. Its context resolves
 * java:comp/env/jdbc/... to a DataSource that opens connections through DriverManager with the
 * system properties comexp.db.url, comexp.db.user and comexp.db.password, and
 * java:comp/env/service/ComExpService to a new service locator, as a container's service
 * reference would. Other names are not found; other operations are not supported.
 */
package com.ibm.websphere.naming;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.DriverManager;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

public class WsnInitialContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable environment) {
        return (Context) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] { Context.class }, new Handler());
    }

    private static class Handler implements InvocationHandler {

        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            String name = method.getName();
            if (name.equals("lookup"))
                return lookup(String.valueOf(args[0]));
            if (name.equals("getConnection"))
                return DriverManager.getConnection(System.getProperty("comexp.db.url"),
                    System.getProperty("comexp.db.user"), System.getProperty("comexp.db.password"));
            if (name.equals("close"))
                return null;
            throw new OperationNotSupportedException(name);
        }

        private Object lookup(String name) throws Exception {
            if (name.startsWith("java:comp/env/jdbc/")) {
                if (System.getProperty("comexp.db.url") == null)
                    throw new NamingException("comexp.db.url is not set for " + name);
                return Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[] { DataSource.class }, this);
            }
            if (name.equals("java:comp/env/service/ComExpService"))
                return Class.forName("com.ibm.comexp.ComExpServiceLocator", true,
                    Thread.currentThread().getContextClassLoader()).getConstructor().newInstance();
            throw new NameNotFoundException(name);
        }
    }
}
