/*
 * run loops while the connection is open, reading a command byte, a two-byte length and that many
 * data bytes. Once encryption is on, each byte passes through decryptByte. The encryption state is
 * sampled at the start of each packet, so the -27 packet that turns encryption on is read plain
 * and the change takes effect from the next packet.
 */
package unnamed;

import java.io.DataInputStream;

/**
 * Reads each packet the way ServerConnection.writePacket writes it. The -27 packet carries the
 * key and turns encryption on; any other goes to the listener. A read that fails while still
 * connected means the connection was lost.
 */
public final class PacketReader implements Runnable {

    private ServerConnection connection;

    public PacketReader(ServerConnection connection) {
        this.connection = connection;
    }

    private byte read(DataInputStream input, boolean encrypted) throws Exception {
        byte b = input.readByte();
        return encrypted ? ServerConnection.decryptByte(connection, b) : b;
    }

    public final void run() {
        try {
            while (connection.connected) {
                DataInputStream input = connection.input;
                boolean encrypted = ServerConnection.isEncrypted(connection);
                byte command = read(input, encrypted);
                int length;
                // Only -31 keeps a plain length when encrypted, read as one unsigned short. Other
                // lengths are two decrypted bytes, high byte first: 0x01 then 0x2C gives 300.
                if (command != -31 && encrypted) {
                    length = (read(input, true) & 0xFF) << 8 | read(input, true) & 0xFF;
                } else {
                    length = input.readUnsignedShort();
                }
                byte[] data = new byte[length];
                // Data bytes are decrypted for -31 too; only its length is plain.
                for (int i = 0; i < length; i++) {
                    data[i] = read(input, encrypted);
                }
                // Each packet adds 5 plus its data length to the received total.
                connection.bytesReceived += 5 + length;
                ServerConnection.setLastReceiveTime(connection, System.currentTimeMillis());
                if (command == -27) {
                    connection.cipherKey = data;
                    ServerConnection.enableEncryption(connection);
                } else {
                    connection.listener.onMessage(new Message(command, data));
                }
            }
        } catch (Exception ex) {
            // A failure after connected was cleared ends the thread quietly; a failure while still
            // connected starts reconnect.
            if (connection.connected) {
                connection.reconnect();
            }
        }
    }
}
