/*
 * paint fills the whole canvas white and writes the title in black at (4, 4). Subclasses extend
 * paint or override the empty input handlers and update. show makes the screen current on both the
 * canvas and Game, and the screens here change through it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

/** Base of the screens that GameCanvas shows: draws its title; input and update do nothing. */
public class GameScreen {

    public String title;

    public GameScreen() {}

    public GameScreen(String title) {
        this.title = title;
    }

    public void paint(Graphics g) {
        GameCanvas canvas = GameCanvas.getInstance();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, canvas.getScreenWidth(), canvas.getScreenHeight());
        // A null title, as the no-arg constructor leaves it, paints only the white fill.
        if (title != null) {
            g.setColor(0);
            g.drawString(title, 4, 4, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void keyPressed(int keycode) {}

    public void keyReleased(int keycode) {}

    public void pointerDragged(int x, int y) {}

    public void pointerPressed(int x, int y) {}

    public void pointerReleased(int x, int y) {}

    public void update() {}

    public void show() {
        GameCanvas.getInstance().screen = this;
        Game.currentScreen = this;
    }
}
