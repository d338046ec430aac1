package unnamed;

import main.Game;

/** A screen with a text over another screen; a key or a tap goes back to that one. */
public class Dialog extends GameScreen {

    private GameScreen covered;

    public Dialog(String text) {
        super(text);
    }

    public void open() {
        // Reopening while shown keeps the earlier covered screen, so a key never returns to the
        // dialog itself.
        if (Game.currentScreen != this) {
            covered = Game.currentScreen;
        }
        show();
    }

    public void keyPressed(int keycode) {
        covered.show();
    }

    public void pointerPressed(int x, int y) {
        covered.show();
    }
}
