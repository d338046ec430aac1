/*
 * A full-screen canvas that forwards paint, key and pointer events to the current GameScreen. When
 * it is run on a thread, it also drives the frame loop: update, count the frame, repaint, then
 * sleep for whatever is left of GameWorld.frameDelay. One instance is kept in a static field and
 * created lazily by getInstance. The loop keeps going while the static running flag is true.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import MrAn.WorkerThread;
import game.NHQuyet;
import game.Static;
import main.MainCanvas;

public final class GameCanvas extends Canvas implements Runnable {
    
    /**
     * Must be set before painting, input or the loop begins, since every callback dereferences it.
     */
    public GameScreen screen;
    
    /**
     * Pointer coordinates are divided by this value, and the constructor fixes it at 1, so they
     * pass through unchanged.
     */
    private int scale;
    public static boolean running;
    public static GameCanvas instance;
    
    public static GameCanvas getInstance() {
        if (instance == null) {
            instance = new GameCanvas();
        }
        return instance;
    }
    
    public GameCanvas() {
        setFullScreenMode(true);
        scale = 1;
        ScreenConfig.zoom = scale;
    }
    
    protected final void paint(Graphics g) {
        screen.paint(g);
    }
    
    protected final void keyPressed(int keycode) {
        screen.keyPressed(keycode);
    }
    
    protected final void keyReleased(int keycode) {
        screen.keyReleased(keycode);
    }
    
    protected final void pointerDragged(int x, int y) {
        screen.pointerDragged(x / scale, y / scale);
    }
    
    protected final void pointerPressed(int x, int y) {
        screen.pointerPressed(x / scale, y / scale);
    }
    
    protected final void pointerReleased(int x, int y) {
        screen.pointerReleased(x / scale, y / scale);
    }
    
    public final int getScreenHeight() {
        if (scale == 1) {
            return getHeight();
        }
        return 0;
    }
    
    public final int getScreenWidth() {
        if (scale == 1) {
            return getWidth();
        }
        return 0;
    }
    
    public final void run() {
        try {
            WorkerThread.sleep(10L);
        } catch (InterruptedException ex) {}
        running = true;
        while (running) {
            try {
                long start = System.currentTimeMillis();
                screen.update();
                MainCanvas.frameCounter++;
                repaint();
                long elapsed = System.currentTimeMillis() - start;
                try {
                    // Example: with frameDelay at 50 and an update plus repaint taking 20 ms, the
                    // loop sleeps 30 ms; a frame that overruns still sleeps 1 ms and so yields.
                    WorkerThread.sleep((elapsed < GameWorld.frameDelay) ? (GameWorld.frameDelay - elapsed) : 1L);
                } catch (InterruptedException ex2) {}
            } catch (Exception ex) {
                // A frame that throws is logged after a one-second pause, and the loop carries on
                // instead of ending.
                try {
                    WorkerThread.sleep(1000L);
                } catch (InterruptedException ex3) {
                    ex3.printStackTrace();
                }
                ex.printStackTrace();
            }
        }
    }
    
    public static void _cinitclone() {}
    
    public static void cinitclone() {
        NHQuyet.regClass(40);
        _cinitclone();
    }
    
    public static void _clears() {
        instance = null;
        running = false;
    }
    
    /**
     * Clearing running ends the frame loop once its current frame finishes.
     */
    public static void clears() {
        instance = null;
        running = false;
    }
    
    static {
        Static.regClass(10);
        cinitclone();
    }
    
}
