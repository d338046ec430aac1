/*
 * A task whose update, from its seventh call on, switches to the start screen if a language index
 * is stored, or to the language screen if none is.
 */
package unnamed;

import game.NHQuyet;
import game.Static;

public final class LanguageTask extends BaseTask {
    
    public static int counter;
    
    public final void update() {
        // counter is static and is reset only by clears, so the delay is shared by all instances,
        // and every call after the threshold switches screens again.
        if (counter++ > 5) {
            if (Storage.loadInt("indLanguage") >= 0) {
                main.Game.resetDisplay();
                main.Game.startScreen.show();
            } else {
                main.Game.resetDisplay();
                main.Game.languageScreen.show();
            }
        }
    }
    
    public static void _cinitclone() {}
    
    public static void cinitclone() {
        NHQuyet.regClass(39);
        _cinitclone();
    }
    
    public static void _clears() {
        counter = 0;
    }
    
    public static void clears() {
        counter = 0;
    }
    
    static {
        Static.regClass(32);
        cinitclone();
    }
    
}
