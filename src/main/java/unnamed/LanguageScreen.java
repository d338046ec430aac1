/*
 * The UP and DOWN keys move the > marker and wrap at both ends, and FIRE picks the marked
 * language. A tap picks the line under the pointer. pick stores the index, sets
 * GameMidlet.language and shows the start screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;

/** Lists the languages; the one picked is stored under indLanguage and the start screen shows. */
public final class LanguageScreen extends GameScreen {

    private static final String[] LANGUAGES = {"English", "Ti\u1ebfng Vi\u1ec7t"};
    private static final int LINE_HEIGHT = 20;
    private int selected;

    public LanguageScreen() {
        super("Language");
    }

    public void paint(Graphics g) {
        super.paint(g);
        for (int i = 0; i < LANGUAGES.length; i++) {
            // Line i is drawn at y = 20 * (i + 2), so the first language sits at y 40, below the
            // title.
            g.drawString((i == selected ? "> " : "  ") + LANGUAGES[i], 4, LINE_HEIGHT * (i + 2),
                    Graphics.TOP | Graphics.LEFT);
        }
    }

    public void keyPressed(int keycode) {
        int action = GameCanvas.getInstance().getGameAction(keycode);
        if (action == Canvas.UP) {
            // Adding the length before the modulo keeps the result non-negative: from 0 with two
            // languages, (0 + 2 - 1) % 2 = 1.
            selected = (selected + LANGUAGES.length - 1) % LANGUAGES.length;
        } else if (action == Canvas.DOWN) {
            selected = (selected + 1) % LANGUAGES.length;
        } else if (action == Canvas.FIRE) {
            pick(selected);
        }
    }

    public void pointerPressed(int x, int y) {
        // Inverts the drawing rows: y from 40 to 59 gives 0, and y from 60 to 79 gives 1. A y
        // above 40 gives a negative line, which is ignored.
        int line = y / LINE_HEIGHT - 2;
        if (line >= 0 && line < LANGUAGES.length) {
            pick(line);
        }
    }

    private void pick(int language) {
        Storage.saveInt("indLanguage", language);
        GameMidlet.language = (byte) language;
        Game.startScreen.show();
    }
}
