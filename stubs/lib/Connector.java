/*
 * Stand-in for Connector of the runtime library "lib": hands on to the MIDP Connector, except
 * sms:// addresses, which go to the SMS device stand-in (SmsConnection).
 */
package lib;

import java.io.IOException;

import javax.microedition.io.Connection;

public final class Connector {

    public static Connection open(String url) throws IOException {
        if (url.startsWith("sms://")) {
            return new SmsConnection(url);
        }
        return javax.microedition.io.Connector.open(url);
    }
}
