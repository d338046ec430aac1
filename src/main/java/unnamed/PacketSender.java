/*
 * The outgoing queue for a ServerConnection. send adds messages to pending, and run, on the
 * connection's write thread, polls every 10 ms and writes everything queued, oldest first. It
 * writes only once the connection is marked encrypted, and it stops when connected goes false or
 * the thread is interrupted.
 */
package unnamed;

import MrAn.WorkerThread;
import game.ObjectList;

public final class PacketSender implements Runnable {
    
    private ServerConnection connection;
    private ObjectList pending;
    
    public PacketSender(ServerConnection connection) {
        this.connection = connection;
        this.pending = new ObjectList();
    }
    
    /**
     * Called by disconnect so that queued messages are not sent in a later session.
     */
    public final void clearPending() {
        pending.removeAllElements();
    }
    
    public final void enqueue(Message packet) {
        pending.addElement(packet);
    }
    
    public final void run() {
        try {
            while (connection.connected) {
                if (ServerConnection.isEncrypted(connection)) {
                    while (pending.size() > 0) {
                        Message command = (Message) pending.elementAt(0);
                        pending.removeElementAt(0);
                        ServerConnection.writePacketNow(connection, command);
                    }
                }
                WorkerThread.sleep(10L);
            }
        } catch (InterruptedException ex) {}
    }
}
