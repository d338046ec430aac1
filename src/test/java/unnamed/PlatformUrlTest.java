/*
 * Checks that openPlatformUrl passes the URL to the emulator's device and then ends the MIDlet. It
 * does this by putting a recording proxy around the device.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

import main.Emulator;

public class PlatformUrlTest {

    @Test
    public void openPlatformUrlHandsTheUrlToTheDeviceThenEndsTheMidlet() throws Exception {
        Emulator.boot();
        final MicroEmulator device = MIDletBridge.getMicroEmulator();
        final Vector calls = new Vector();
        // The proxy logs each method name, followed by its first argument when that is a String,
        // and then forwards the call to the real device, so the calls can be checked in order.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
                    // A dynamic proxy receives a null args for methods without parameters, hence
                    // the null check.
                    calls.addElement(method.getName() + (args != null && args[0] instanceof String ? " " + args[0] : ""));
                    return method.invoke(device, args);
                }));
        GameUtils.openPlatformUrl("http://localhost/update");
        assertEquals("platformRequest http://localhost/update", calls.elementAt(0));
        assertEquals("notifyDestroyed", calls.elementAt(1));
    }
}
