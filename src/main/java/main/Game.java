/*
 * Static fields give the screens and the connection one shared place for the current screen and
 * for the fixed start, language and reconnect screens. They also hold one listener that opens a
 * result dialog for two action ids, and resetDisplay puts the canvas back on the MIDlet's display.
 */
package main;

import javax.microedition.lcdui.Display;

import unnamed.ActionListener;
import unnamed.Dialog;
import unnamed.GameCanvas;
import unnamed.GameScreen;
import unnamed.LanguageScreen;

/** The state of the user interface that the screens and the connection share. */
public final class Game {

    /**
     * String.valueOf turns a missing platform property into the text "null", so the check gives
     * false instead of failing. The match ignores case.
     */
    public static boolean isBlackBerry = String.valueOf(System.getProperty("microedition.platform"))
            .toLowerCase().indexOf("blackberry") >= 0;
    public static boolean useDeviceSide;
    public static GameScreen currentScreen;
    public static GameScreen startScreen = new GameScreen("Start");
    public static GameScreen languageScreen = new LanguageScreen();
    public static Dialog reconnectDialog = new Dialog("Reconnecting");
    /**
     * Counts reconnects over the whole run and is never reset, so the second drop titles the
     * dialog "attempt 2".
     */
    private static int reconnectAttempts;

    private static final ActionListener actionListener = new ActionListener() {
        public void perform(int id, Object param) {
            // Ids other than these two are ignored.
            if (id == 88827) {
                new Dialog("SMS sent").open();
            } else if (id == 88828) {
                new Dialog("SMS failed").open();
            }
        }
    };

    public static void resetDisplay() {
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
    }

    public static void onReconnecting() {
        // The pre-increment makes the first call read "attempt 1".
        reconnectDialog.title = "Reconnecting, attempt " + ++reconnectAttempts;
    }

    public static ActionListener getActionListener() {
        return actionListener;
    }
}
