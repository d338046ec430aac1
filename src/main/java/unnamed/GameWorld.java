/*
 * lists() builds the array anew on each call, in the order bullets, explosions, enemies, items, so
 * items paint last and on top. update and paint lock each list while they walk it, so the canvas
 * loop and other code locking the same list do not interleave with them. reset empties all four
 * lists.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import game.GameGraphics;
import game.GameObject;
import game.ObjectList;

/** The world screen: updates and draws the objects of the four GameObject lists. */
public final class GameWorld extends GameScreen {

    /** Milliseconds a frame of the canvas loop. */
    public static int frameDelay = 50;

    /**
     * The fields are read on each call, so the lists pick up those that Static builds again after
     * a clears.
     */
    private static ObjectList[] lists() {
        return new ObjectList[] {GameObject.bullets, GameObject.explosions, GameObject.enemies, GameObject.items};
    }

    public static void reset() {
        ObjectList[] lists = lists();
        for (int l = 0; l < lists.length; l++) {
            lists[l].removeAllElements();
        }
    }

    public void update() {
        ObjectList[] lists = lists();
        for (int l = 0; l < lists.length; l++) {
            synchronized (lists[l]) {
                // from the end, as objects remove themselves
                for (int i = lists[l].size() - 1; i >= 0; i--) {
                    ((GameObject) lists[l].elementAt(i)).update();
                }
            }
        }
    }

    public void paint(Graphics g) {
        super.paint(g);
        GameGraphics gc = new GameGraphics(g);
        ObjectList[] lists = lists();
        for (int l = 0; l < lists.length; l++) {
            synchronized (lists[l]) {
                // The walk runs forward, so within a list later elements are drawn over earlier
                // ones.
                for (int i = 0; i < lists[l].size(); i++) {
                    ((GameObject) lists[l].elementAt(i)).draw(gc);
                }
            }
        }
    }
}
