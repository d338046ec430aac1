package main;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/** Boots the MIDlet once in this JVM, headless, with its statics shared with the tests. */
public final class Emulator {

    public static synchronized void boot() throws InterruptedException {
        // Starts the MIDlet only once a JVM; later calls just wait until a screen is shown.
        if (GameMidlet.instance == null) {
            Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "--quiet", "main.GameMidlet"});
        }
        waitFor(() -> Game.currentScreen != null);
    }

    /** Waits up to 20 s for the condition and fails the test if it never holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 400 tries 50 ms apart make the 20 s limit.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
