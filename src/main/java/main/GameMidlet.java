/*
 * Serves as the MIDlet entry point. startApp restores the stored language, makes GameService the
 * connection's listener, shows the language task, and puts GameCanvas on the display. It then
 * starts the canvas on a new WorkerThread. destroyApp only clears GameCanvas.running, and pauseApp
 * does nothing.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import MrAn.WorkerThread;
import game.NHQuyet;
import game.Static;
import unnamed.GameCanvas;
import unnamed.GameService;
import unnamed.LanguageTask;
import unnamed.ServerConnection;
import unnamed.Storage;

public final class GameMidlet extends MIDlet {

    public static GameMidlet instance;
    public static byte language;

    public GameMidlet() {
        instance = this;
    }

    protected void startApp() {
        // loadInt gives -1 when nothing is stored, which keeps the default language 0.
        int stored = Storage.loadInt("indLanguage");
        if (stored >= 0) {
            language = (byte) stored;
        }
        ServerConnection.getInstance().listener = GameService.getInstance();
        new LanguageTask().show();
        Display.getDisplay(this).setCurrent(GameCanvas.getInstance());
        // Each startApp starts a new thread; StartTest calls destroyApp and waits before calling
        // startApp a second time.
        new WorkerThread(GameCanvas.getInstance()).start();
    }

    protected void pauseApp() {}

    protected void destroyApp(boolean unconditional) {
        GameCanvas.running = false;
    }

    public static void _cinitclone() {}

    public static void cinitclone() {
        NHQuyet.regClass(5);
        _cinitclone();
    }

    /**
     * Both clear methods reset instance and language alike.
     */
    public static void _clears() {
        instance = null;
        language = 0;
    }

    public static void clears() {
        instance = null;
        language = 0;
    }

    static {
        Static.regClass(37);
        cinitclone();
    }
}
