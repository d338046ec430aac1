/*
 * Opens the socket for a ServerConnection on its own thread and sets up the session. It starts a
 * watchdog, opens the data streams, starts the writer and reader threads, writes one first packet
 * directly and then tells the listener. Any exception during these steps tears the session down
 * through resetSession and reports onConnectFailed.
 */
package unnamed;

import javax.microedition.io.SocketConnection;

import MrAn.WorkerThread;
import lib.Connector;

public final class ConnectTask implements Runnable {
    
    final ServerConnection server;
    private final String url;
    
    ConnectTask(ServerConnection server, String url) {
        this.server = server;
        this.url = url;
    }
    
    public final void run() {
        try {
            // The watchdog starts before the blocking open so that it can interrupt this thread if
            // connecting is still true when its wait ends.
            ServerConnection.setWatchdogThread(server, new WorkerThread(new ConnectWatchdog(this)));
            ServerConnection.getWatchdogThread(server).start();
            server.connectStartTime = System.currentTimeMillis();
            server.connecting = true;
            server.connected = true;
            server.socket = (SocketConnection)Connector.open(url);
            server.output = server.socket.openDataOutputStream();
            server.input = server.socket.openDataInputStream();
            ServerConnection.setWriteThread(server, new WorkerThread(ServerConnection.getPacketQueue(server)));
            ServerConnection.setReadThread(server, new WorkerThread(ServerConnection.getPacketReader(server)));
            ServerConnection.getWriteThread(server).start();
            ServerConnection.getReadThread(server).start();
            ServerConnection.setLastReceiveTime(server, System.currentTimeMillis());
            // Written synchronously rather than queued, because the sender thread only drains its
            // queue once the connection is marked encrypted.
            ServerConnection.writePacketNow(server, new Message((byte) -27));
            // Clearing this before onConnected stops the watchdog from interrupting the connect
            // thread.
            server.connecting = false;
            server.listener.onConnected();
        } catch (Exception ex) {
            // A failure at any step, including the open, is handled here, so partly opened streams
            // and started threads are closed by disconnect.
            server.resetSession();
            if (server.listener != null) {
                server.listener.onConnectFailed();
            }
        }
    }
}
