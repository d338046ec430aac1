/*
 * Runs the given task as a thread, and loading the class registers slot 9 with Static and number 3
 * with NHQuyet.
 */
package MrAn;

import game.NHQuyet;
import game.Static;

public class WorkerThread extends Thread {

    public WorkerThread(Runnable task) {
        super(task);
    }

    public static void _cinitclone() {}

    public static void cinitclone() {
        NHQuyet.regClass(3);
        _cinitclone();
    }

    public static void _clears() {}

    public static void clears() {}

    static {
        Static.regClass(9);
        cinitclone();
    }
}
