/*
 * The client side of the game socket. connect starts a ConnectTask thread, which opens the streams
 * and starts a PacketSender write thread and a PacketReader read thread. send only queues a
 * message, and writePacket frames it as a command byte, a two-byte length and the payload. Once
 * enableEncryption is called, bytes are XORed with cipherKey, using a separate rolling index for
 * each direction. disconnect closes the streams and interrupts every helper thread, and reconnect
 * runs a ReconnectLoop that waits on a shared lock.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.SocketConnection;

import MrAn.WorkerThread;
import game.NHQuyet;
import game.Static;
import main.GameMidlet;

public final class ServerConnection implements NetworkSession {
    
    public DataInputStream input;
    public DataOutputStream output;
    public SocketConnection socket;
    public ConnectionListener listener;
    /**
     * Set true at the start of ConnectTask, before the socket opens, and used as the sender loop's
     * run condition.
     */
    public boolean connected;
    /**
     * True only while ConnectTask is opening the connection; the watchdog interrupts the connect
     * thread if this is still true after 20 seconds.
     */
    public boolean connecting;
    
    private PacketSender packetQueue;
    private PacketReader packetReader;
    private WorkerThread connectThread;
    private WorkerThread watchdogThread;
    private WorkerThread writeThread;
    private WorkerThread readThread;
    
    /**
     * writePacket adds 5 per packet plus the payload length.
     */
    public int bytesSent;
    public int bytesReceived;
    public long connectStartTime;
    private boolean encrypted;
    
    /**
     * One key serves both directions, and it must be set before enableEncryption, since
     * encryptByte and decryptByte index into it.
     */
    public byte[] cipherKey = null;
    /**
     * Separate positions for incoming and outgoing bytes; each wraps to 0 at the key length and is
     * reset by disconnect.
     */
    private byte keyIndexIn;
    private byte keyIndexOut;
    
    private long lastReceiveTime;
    public String message = "";
    
    public static ServerConnection instance;
    public static String host;
    public static int port;
    public static byte lastLanguage;
    /**
     * Prevents a second ReconnectLoop from starting; while this is true, reconnect only wakes
     * waiters.
     */
    public static boolean reconnecting;
    /**
     * The monitor for sleepOnLock and wakeWaiters, created in cinitclone.
     */
    private static Object lock;
    
    public static ServerConnection getInstance() {
        return instance;
    }
    
    public ServerConnection() {
        packetQueue = new PacketSender(this);
        packetReader = new PacketReader(this);
    }
    
    /**
     * On BlackBerry, the URL suffix depends on useDeviceSide: wifi when it is false,
     * deviceside=true when it is true. A call made while connected or connecting is ignored after
     * the URL is logged. Host, port and language are remembered for ReconnectLoop only when a new
     * attempt starts.
     */
    public final void connect(String hostname, int port) {
        String url = "socket://" + hostname + ":" + port;
        if (main.Game.isBlackBerry) {
            if (!main.Game.useDeviceSide) {
                url += ";interface=wifi";
            } else {
                url += ";deviceside=true";
            }
        }
        System.out.println("connect to " + url + " : " + GameMidlet.language);
        if (connected || connecting) {
            return;
        }
        // Every new attempt begins unencrypted.
        encrypted = false;
        socket = null;
        connectThread = new WorkerThread(new ConnectTask(this, url));
        connectThread.start();
        host = hostname;
        ServerConnection.port = port;
        lastLanguage = GameMidlet.language;
    }
    
    public final void send(Message command) {
        packetQueue.enqueue(command);
    }
    
    /**
     * Synchronized because both ConnectTask and the write thread call it, and the outgoing key
     * index must advance for one packet at a time.
     */
    private synchronized void writePacket(Message in) {
        byte[] data = in.getData();
        try {
            if (encrypted) {
                output.writeByte(encryptByte(in.command));
            } else {
                output.writeByte(in.command);
            }
            if (data != null) {
                int length = data.length;
                // The length is sent as two XORed bytes, high byte first, except for command -31,
                // whose length stays a plain big-endian short even when encrypted.
                if (in.command != -31 && encrypted) {
                    byte highByte = encryptByte((byte)(length >> 8));
                    output.writeByte(highByte);
                    byte lowByte = encryptByte((byte)length);
                    output.writeByte(lowByte);
                } else {
                    output.writeShort(length);
                }
                if (encrypted) {
                    // XORs the array from getData in place before it is written.
                    for (int i = 0; i < data.length; i++) {
                        data[i] = encryptByte(data[i]);
                    }
                }
                output.write(data);
                bytesSent += 5 + data.length;
            } else {
                // A packet with no data still carries a zero length, and this is written
                // unencrypted, so it does not advance keyIndexOut.
                output.writeShort(0);
                bytesSent += 5;
            }
            output.flush();
        } catch (Exception ex) {
            // Write errors are only logged, and the caller is not told that the packet failed.
            ex.printStackTrace();
        }
    }
    
    // XORs an outgoing byte with the rolling key
    private byte encryptByte(byte b) {
        // Example: with a 4-byte key, outgoing bytes use key[0], key[1], key[2] and key[3], then
        // wrap back to key[0]; the receiver must advance in step.
        byte result = (byte)(cipherKey[keyIndexOut++] & 0xFF ^ b & 0xFF);
        if (keyIndexOut >= cipherKey.length) {
            keyIndexOut %= cipherKey.length;
        }
        return result;
    }
    
    public final void resetSession() {
        // GameWorld state is cleared first, and then the connection is closed.
        GameWorld.reset();
        disconnect();
    }
    
    public final void disconnect() {
        // The flags are cleared before any thread is interrupted, so the sender loop and the
        // watchdog see the session as over when they wake.
        encrypted = false;
        connected = false;
        connecting = false;
        cipherKey = null;
        keyIndexIn = 0;
        keyIndexOut = 0;
        packetQueue.clearPending();
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
            if (output != null) {
                output.close();
                output = null;
            }
            if (input != null) {
                input.close();
                input = null;
            }
            if (watchdogThread != null) {
                if (watchdogThread.isAlive()) {
                    watchdogThread.interrupt();
                }
                watchdogThread = null;
            }
            if (connectThread != null) {
                if (connectThread.isAlive()) {
                    connectThread.interrupt();
                }
                connectThread = null;
            }
            if (writeThread != null) {
                if (writeThread.isAlive()) {
                    writeThread.interrupt();
                }
                writeThread = null;
            }
            if (readThread != null) {
                if (readThread.isAlive()) {
                    readThread.interrupt();
                }
                readThread = null;
            }
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public final void reconnect() {
        // The dialog opens on any screen except the start screen, even when a loop is already
        // running; a repeated call only cuts the loop's current timed wait short.
        if (main.Game.currentScreen != main.Game.startScreen) {
            main.Game.reconnectDialog.open();
        }
        if (reconnecting) {
            wakeWaiters();
            return;
        }
        reconnecting = true;
        new WorkerThread(new ReconnectLoop(this)).start();
    }
    
    public static void wakeWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
    
    /**
     * These package-level accessors let ConnectTask, ConnectWatchdog and PacketSender reach the
     * private threads and state.
     */
    static WorkerThread getConnectThread(ServerConnection connection) {
        return connection.connectThread;
    }
    
    static void setWatchdogThread(ServerConnection connection, WorkerThread thread) {
        connection.watchdogThread = thread;
    }
    
    static WorkerThread getWatchdogThread(ServerConnection connection) {
        return connection.watchdogThread;
    }
    
    static PacketSender getPacketQueue(ServerConnection connection) {
        return connection.packetQueue;
    }
    
    static void setWriteThread(ServerConnection connection, WorkerThread thread) {
        connection.writeThread = thread;
    }
    
    static PacketReader getPacketReader(ServerConnection connection) {
        return connection.packetReader;
    }
    
    static void setReadThread(ServerConnection connection, WorkerThread thread) {
        connection.readThread = thread;
    }
    
    static WorkerThread getWriteThread(ServerConnection connection) {
        return connection.writeThread;
    }
    
    static WorkerThread getReadThread(ServerConnection connection) {
        return connection.readThread;
    }
    
    static void setLastReceiveTime(ServerConnection connection, long time) {
        connection.lastReceiveTime = time;
    }
    
    static void writePacketNow(ServerConnection connection, Message command) {
        connection.writePacket(command);
    }
    
    static boolean isEncrypted(ServerConnection connection) {
        return connection.encrypted;
    }
    
    // XORs an incoming byte with the rolling key
    static byte decryptByte(ServerConnection connection, byte b) {
        byte result = (byte)(connection.cipherKey[connection.keyIndexIn++] & 0xFF ^ b & 0xFF);
        if (connection.keyIndexIn >= connection.cipherKey.length) {
            connection.keyIndexIn %= connection.cipherKey.length;
        }
        return result;
    }
    
    static long getLastReceiveTime(ServerConnection connection) {
        return connection.lastReceiveTime;
    }
    
    static void enableEncryption(ServerConnection connection) {
        connection.encrypted = true;
    }
    
    /**
     * Returns when millis have passed, when wakeWaiters is called, or at once if interrupted,
     * since the exception is swallowed.
     */
    static void sleepOnLock(long millis) {
        synchronized (lock) {
            try {
                lock.wait(millis);
            } catch (Exception ex) {}
        }
    }
    
    public static void _clears() {
        instance = null;
        host = null;
        port = 0;
        lastLanguage = 0;
        reconnecting = false;
        lock = null;
    }
    
    /**
     * Also nulls the lock, so sleepOnLock and wakeWaiters fail until cinitclone runs again.
     */
    public static void clears() {
        instance = null;
        host = null;
        port = 0;
        lastLanguage = 0;
        reconnecting = false;
        lock = null;
    }
    
    static {
        Static.regClass(11);
        cinitclone();
    }
    
    public static void _cinitclone() {
        instance = new ServerConnection();
        lock = new Object();
    }
    
    public static void cinitclone() {
        NHQuyet.regClass(38);
        _cinitclone();
    }
}
