/*
 * Sends one text message away from the caller: send wraps the number and text in a Runnable run by
 * a WorkerThread, and run opens a message connection to the number and sends the text. It then
 * calls onSent, or onFailed if anything throws.
 */
package game;

import MrAn.WorkerThread;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import lib.Connector;

public final class SmsSender implements Runnable {

    private final String address;
    private final String text;
    private final String recipient;
    private final Callback onSent;
    private final Callback onFailed;

    public static void send(final String smsData,
            final String number,
            final Callback onSent,
            final Callback onFailed) {
        // The number serves as both the connection address and the logged recipient.
        new WorkerThread(new SmsSender(number, smsData, number, onSent, onFailed)).start();
    }

    private SmsSender(final String address,
            final String smsData,
            final String recipient,
            final Callback onSent,
            final Callback onFailed) {
        this.address = address;
        this.text = smsData;
        this.recipient = recipient;
        this.onSent = onSent;
        this.onFailed = onFailed;
    }

    @Override
    public final void run() {
        MessageConnection mc = null;
        try {
            mc = (MessageConnection) Connector.open(address);

            final TextMessage tm = (TextMessage) mc.newMessage(MessageConnection.TEXT_MESSAGE);
            tm.setAddress(address);
            tm.setPayloadText(text);
            mc.send(tm);

            System.out.println("SMS data: " + text + ", to: " + recipient);
            // onSent runs inside the try, so an exception from it also leads to onFailed.
            onSent.call();
        } catch (final Exception ex) {
            onFailed.call();
        } finally {
            // The connection is closed on both paths, and errors from close are ignored.
            try {
                if (mc != null)
                    mc.close();
            } catch (final Exception ex) {
            }
        }
    }
}
