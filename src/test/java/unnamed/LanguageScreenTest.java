/*
 * Drives the language screen with key presses and with a tap. Each choice must be stored under
 * indLanguage, copied to GameMidlet.language, and followed by the start screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import main.Emulator;
import main.Game;
import main.GameMidlet;

public class LanguageScreenTest {

    @Test
    public void keysOrTapPickTheLanguageAndShowTheStartScreen() throws Exception {
        Emulator.boot();
        Emulator.waitFor(() -> Game.currentScreen == Game.languageScreen);
        GameCanvas canvas = GameCanvas.getInstance();

        // DOWN moves from the first entry to the second and FIRE confirms it, so index 1 is
        // expected.
        canvas.keyPressed(canvas.getKeyCode(Canvas.DOWN));
        canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
        assertEquals(1, Storage.loadInt("indLanguage"));
        assertEquals(1, GameMidlet.language);
        assertSame(Game.startScreen, Game.currentScreen);

        // The screen is shown again, and a tap at (10, 45) is expected to land on the first entry,
        // index 0.
        Game.languageScreen.show();
        canvas.pointerPressed(10, 45);
        assertEquals(0, Storage.loadInt("indLanguage"));
        assertEquals(0, GameMidlet.language);
        assertSame(Game.startScreen, Game.currentScreen);
    }
}
