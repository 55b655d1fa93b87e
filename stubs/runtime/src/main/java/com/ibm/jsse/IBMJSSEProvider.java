/*
 * Stand-in for the application server's JSSE security provider. It registers under the name that
 * EWSClient looks up; the JDK's own JSSE does the SSL work from the javax.net.ssl key and trust
 * store system properties.
 */
package com.ibm.jsse;

import java.security.Provider;

public class IBMJSSEProvider extends Provider {

    public IBMJSSEProvider() {
        super("com.ibm.jsse.IBMJSSEProvider", "1.0", "Stand-in JSSE provider; the JDK's JSSE does the work");
    }
}
