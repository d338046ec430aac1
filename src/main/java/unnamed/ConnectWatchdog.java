/*
 * Waits 20 seconds and then interrupts the connect thread if the attempt it watches is still in
 * progress; disconnect clears connecting before interrupting it, so an early wake-up returns
 * quietly.
 */
package unnamed;

import MrAn.WorkerThread;

public final class ConnectWatchdog implements Runnable {
    
    private ConnectTask task;
    
    ConnectWatchdog(ConnectTask task) {
        this.task = task;
    }
    
    public final void run() {
        try {
            WorkerThread.sleep(20000L);
        } catch (InterruptedException ex) {}
        try {
            if (!task.server.connecting) {
                return;
            }
            ServerConnection.getConnectThread(task.server).interrupt();
        } catch (Exception ex2) {}
    }
}
