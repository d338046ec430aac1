/*
 * Stand-in for Canvas of the runtime library "lib" that the game was built against, which can't
 * be had: hands paint and the key events on to the names that GameCanvas overrides.
 */
package lib;

import javax.microedition.lcdui.Graphics;

public abstract class Canvas extends javax.microedition.lcdui.Canvas {

    protected void paint(Graphics g) {
        PAINT(g);
    }

    protected void keyPressed(int keycode) {
        leyPressed(keycode);
    }

    protected void keyReleased(int keycode) {
        leyReleased(keycode);
    }

    protected abstract void PAINT(Graphics g);

    protected abstract void leyPressed(int keycode);

    protected abstract void leyReleased(int keycode);
}
