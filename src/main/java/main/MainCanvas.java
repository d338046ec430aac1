/*
 * Holds the frame counter, which both clear methods set back to 0. Loading the class registers
 * Static slot 28 and NHQuyet number 4.
 */
package main;

import game.NHQuyet;
import game.Static;

public final class MainCanvas {

    /** Advanced once a frame of the running canvas loop. */
    public static int frameCounter;

    public static void _cinitclone() {}

    public static void cinitclone() {
        NHQuyet.regClass(4);
        _cinitclone();
    }

    public static void _clears() {
        frameCounter = 0;
    }

    public static void clears() {
        frameCounter = 0;
    }

    static {
        Static.regClass(28);
        cinitclone();
    }
}
