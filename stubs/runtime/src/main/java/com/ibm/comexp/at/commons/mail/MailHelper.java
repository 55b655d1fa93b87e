/*
 * Stand-in for the shared commons library's mail helper. send hands the message to JavaMail over
 * SMTP to mailHost:mailPort for mailTo, all from commons.properties; attachments that do not
 * exist are left out, and a failure to send is printed, not thrown.
 */
package com.ibm.comexp.at.commons.mail;

import com.ibm.comexp.at.commons.CommonsPropertiesHandler;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailHelper {

    private List attachments = new ArrayList();
    private String sender;
    private String subject;
    private String importance;
    private String text;

    public void addAttachment(String path) {
        attachments.add(path);
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * The subject followed by the name of this host.
     */
    public void setSubjectWithServerInfo(String subject) {
        String host;
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            host = "unknown host";
        }
        this.subject = subject + " (" + host + ")";
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void send() {
        try {
            CommonsPropertiesHandler settings = CommonsPropertiesHandler.newInstance();
            Properties props = new Properties();
            props.put("mail.smtp.host", String.valueOf(settings.getProperty("mailHost")));
            props.put("mail.smtp.port", String.valueOf(settings.getProperty("mailPort")));
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom(new InternetAddress(sender));
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(String.valueOf(settings.getProperty("mailTo"))));
            message.setSubject(subject);
            if (importance != null)
                message.setHeader("Importance", importance);
            Multipart content = new MimeMultipart();
            MimeBodyPart body = new MimeBodyPart();
            body.setText(text == null ? "" : text);
            content.addBodyPart(body);
            for (Iterator it = attachments.iterator(); it.hasNext();) {
                File file = new File((String) it.next());
                if (file.exists()) {
                    MimeBodyPart part = new MimeBodyPart();
                    part.attachFile(file);
                    content.addBodyPart(part);
                }
            }
            message.setContent(content);
            Transport.send(message);
        } catch (Exception e) {
            System.out.println("Mail could not be sent: " + e);
        }
    }
}
