/*
 * Stand-in for the phone's SMS device: a connection to sms://<number> whose one text message is
 * printed (number and text) when sent. Nothing is paid or granted by it; nothing is received.
 */
package lib;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

final class SmsConnection implements MessageConnection, TextMessage {

    private final String number;
    private String address;
    private String text;

    SmsConnection(String url) {
        int port = url.indexOf(':', "sms://".length());
        number = url.substring("sms://".length(), port < 0 ? url.length() : port);
        if (number.length() == 0) {
            throw new IllegalArgumentException("no number in " + url);
        }
    }

    /**
     * Returns the connection itself for any type, whereas the Wireless Messaging API builds a new
     * message of the requested type, so here all messages share one text.
     */
    public Message newMessage(String type) {
        return this;
    }

    public Message newMessage(String type, String address) {
        this.address = address;
        return this;
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    public Message receive() throws IOException {
        throw new IOException("the SMS stand-in receives nothing");
    }

    public void send(Message message) {
        System.out.println("SMS to " + number + ": " + ((TextMessage) message).getPayloadText());
    }

    public void setMessageListener(MessageListener listener) {}

    public void close() {}

    public String getAddress() {
        return address;
    }

    public Date getTimestamp() {
        return null;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayloadText() {
        return text;
    }

    public void setPayloadText(String text) {
        this.text = text;
    }
}
