/*
 * Boots the MIDlet with in-memory RMS, so the language screen comes first and nothing is stored
 * yet. The test then stores language 1 and restarts, checking that startApp reads the stored
 * language and ends on the start screen.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import unnamed.LanguageTask;
import unnamed.Storage;

public class StartTest {

    @Test
    public void startShowsLanguageScreenUntilOneIsStoredThenStartScreen() throws Exception {
        Emulator.boot();
        Emulator.waitFor(() -> Game.currentScreen == Game.languageScreen);
        assertEquals(-1, Storage.loadInt("indLanguage"));

        Storage.saveInt("indLanguage", 1);
        // destroyApp clears GameCanvas.running, and the 200 ms sleep gives the old loop thread
        // time before startApp starts a new one.
        GameMidlet.instance.destroyApp(true);
        Thread.sleep(200);
        // LanguageTask.counter is set back to 0 before the second startApp.
        LanguageTask.counter = 0;
        GameMidlet.instance.startApp();
        assertEquals(1, GameMidlet.language);
        Emulator.waitFor(() -> Game.currentScreen == Game.startScreen);
    }
}
