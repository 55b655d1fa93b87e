/*
 * Builds the request objects the api tests send, and the URL of the in-process ComExpServer. Lists
 * arrive as comma-separated strings and are split without trimming, keeping their order, so
 * "US,DK" gives two sites.
 */
package com.ibm.comexp.api;

import com.ibm.comexp.at.exportchecks.ews.CEAppData;
import com.ibm.comexp.at.exportchecks.ews.CECustomerData;
import com.ibm.comexp.at.exportchecks.ews.CEEroID;
import com.ibm.comexp.at.exportchecks.ews.ComExpServer;
import com.sun.net.httpserver.HttpServer;

/**
 * Request data for the tests, and the address of a stand-in service started in-process.
 */
class Fixtures {

    static String url(HttpServer server, String scheme) {
        // Uses the loopback address and the port the server actually bound, which is needed when
        // it was started on port 0; the scheme selects http or https.
        return scheme + "://127.0.0.1:" + server.getAddress().getPort() + ComExpServer.PATH;
    }

    static CEAppData app(String sites) {
        CEAppData app = new CEAppData();
        // Every application uses ID APP1 with override support off, so customers need no customer
        // ID.
        app.setAppID("APP1");
        app.setExportOverrideSupport(false);
        String[] list = sites.split(",");
        for (int i = 0; i < list.length; i++)
            app.addDownloadSite(list[i]);
        return app;
    }

    static CECustomerData customer(String countryCode) {
        CECustomerData cust = new CECustomerData();
        cust.setCntryCode(countryCode);
        cust.setCompany("Acme");
        cust.setLangLoc("en_US");
        return cust;
    }

    static CEEroID[] ids(String ids) {
        String[] list = ids.split(",");
        CEEroID[] eroIds = new CEEroID[list.length];
        for (int i = 0; i < list.length; i++)
            eroIds[i] = new CEEroID(list[i]);
        return eroIds;
    }
}
