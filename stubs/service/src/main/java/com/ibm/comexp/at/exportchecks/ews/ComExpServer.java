/*
 * Stand-in for the export checks web service: serves SOAP 1.1 document/literal wrapped requests
 * for the operations of ComExp at /webapp/comexp/exportWS/services/ComExp on 127.0.0.1, read and
 * written with SAAJ, and answered by ComExpImpl. Any failure becomes a SOAP fault carrying the
 * failure's message.
 *
 * Settings (system properties): comexp.service.port (9080), comexp.service.keystore and
 * comexp.service.keystorePassword (HTTPS with that key), comexp.service.user and
 * comexp.service.password (HTTP basic authentication demanded).
 */
package com.ibm.comexp.at.exportchecks.ews;

import com.ibm.comexp.ComExp;
import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPMessage;

public class ComExpServer implements HttpHandler {

    public static final String PATH = "/webapp/comexp/exportWS/services/ComExp";
    public static final String NAMESPACE = "http://comexp.ibm.com";

    private ComExp comExp = new ComExpImpl();

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(System.getProperty("comexp.service.port", "9080")),
            System.getProperty("comexp.service.keystore"), System.getProperty("comexp.service.keystorePassword"),
            System.getProperty("comexp.service.user"), System.getProperty("comexp.service.password"));
        System.out.println("Export checks stand-in service at " + (server instanceof HttpsServer ? "https" : "http")
            + "://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }

    /**
     * Starts the service on the loopback port (0 for a free one). A keystore makes it serve HTTPS;
     * a user makes it demand HTTP basic authentication.
     */
    public static HttpServer start(int port, String keystore, String keystorePassword,
            final String user, final String password) throws Exception {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        HttpServer server;
        if (keystore != null) {
            KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
            InputStream in = new FileInputStream(keystore);
            try {
                keys.load(in, keystorePassword.toCharArray());
            } finally {
                in.close();
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, keystorePassword.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keyManagers.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = https;
        } else {
            server = HttpServer.create(address, 0);
        }
        HttpContext context = server.createContext(PATH, new ComExpServer());
        if (user != null) {
            context.setAuthenticator(new BasicAuthenticator("ComExp") {
                public boolean checkCredentials(String u, String p) {
                    return user.equals(u) && String.valueOf(password).equals(p);
                }
            });
        }
        server.start();
        return server;
    }

    public void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        try {
            MessageFactory factory = MessageFactory.newInstance();
            SOAPMessage response = factory.createMessage();
            try {
                MimeHeaders headers = new MimeHeaders();
                headers.addHeader("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
                SOAPMessage request = factory.createMessage(headers, exchange.getRequestBody());
                SOAPElement wrapper = firstChild(request.getSOAPBody());
                String operation = wrapper.getElementName().getLocalName();
                List args = new ArrayList();
                for (Iterator it = wrapper.getChildElements(); it.hasNext();) {
                    Object child = it.next();
                    if (child instanceof SOAPElement)
                        args.add(((SOAPElement) child).getValue());
                }
                Object result = call(operation, args.toArray());
                SOAPEnvelope envelope = response.getSOAPPart().getEnvelope();
                SOAPElement answerElement = response.getSOAPBody()
                    .addBodyElement(envelope.createName(operation + "Response", "ns", NAMESPACE))
                    .addChildElement(envelope.createName(operation + "Return"));
                answerElement.addTextNode(String.valueOf(result));
            } catch (Exception e) {
                Throwable cause = (e instanceof InvocationTargetException) ? e.getCause() : e;
                response.getSOAPBody().addFault().setFaultString(String.valueOf(cause.getMessage()));
                status = 500;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            response.writeTo(out);
            answer = out.toByteArray();
        } catch (Exception e) {
            answer = String.valueOf(e).getBytes("UTF-8");
            status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private SOAPElement firstChild(SOAPElement element) {
        for (Iterator it = element.getChildElements(); it.hasNext();) {
            Object child = it.next();
            if (child instanceof SOAPElement)
                return (SOAPElement) child;
        }
        throw new IllegalArgumentException("The SOAP body holds no operation");
    }

    /**
     * Calls the ComExp operation of that name with the request's values in order.
     */
    private Object call(String operation, Object[] args) throws Exception {
        Method[] methods = ComExp.class.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(operation) && methods[i].getParameterTypes().length == args.length)
                return methods[i].invoke(comExp, args);
        }
        throw new IllegalArgumentException("Unknown operation " + operation + " with " + args.length + " arguments");
    }
}
