/*
 * Runs ServerConnection against the GameServer on loopback, with a handshake, a login and a reset,
 * and also against a port with no listener. It then checks the XOR framing byte by byte, with
 * in-memory streams in both directions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.util.Vector;

import org.junit.Test;

import game.GameObject;
import game.Missile;
import game.TargetPoint;
import main.Emulator;
import main.Game;
import server.GameServer;

public class ServerConnectionTest {

    @Test
    public void connectsThroughTheHandshakeAndExchangesEncryptedMessages() throws Exception {
        Emulator.boot();
        // Port 0 lets the system choose a free port, which getPort reads back. The only accepted
        // account is user "an" with password "secret".
        GameServer server = new GameServer(0, new String[] {"an:secret"});
        ServerConnection connection = ServerConnection.getInstance();
        try {
            connection.connect("localhost", server.getPort());
            // The server answers the -27 handshake with a fresh 16-byte key, and once it arrives
            // the connection switches to encryption.
            Emulator.waitFor(() -> ServerConnection.isEncrypted(connection));
            assertEquals(16, connection.cipherKey.length);

            // The password is wrong, so GameServer answers false and the client is expected to
            // return to the login screen.
            GameService.getInstance().login("an", "wrong", "1.4.8");
            Emulator.waitFor(() -> Game.currentScreen == LoginScreen.instance);
            // On the server side, the key frame is 19 bytes (1 command, 2 length, 16 key) and the
            // login reply is 4 bytes (1 boolean), 23 in all, which is above the 21 asserted.
            assertTrue(connection.bytesSent > 5 && connection.bytesReceived > 21);

            // A missile and a queued message exist just before resetSession, which must then clear
            // the connection fields, the write thread and the bullets list.
            Missile.spawnFixed(0, 0, new TargetPoint());
            connection.send(new Message((byte) 9));
            connection.resetSession();
            assertFalse(connection.connected);
            assertNull(connection.cipherKey);
            assertNull(connection.input);
            assertNull(ServerConnection.getWriteThread(connection));
            assertEquals(0, GameObject.bullets.size());
            // After a pause, the reset must not have started a reconnect.
            Thread.sleep(300);
            assertFalse(ServerConnection.reconnecting);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedConnectResetsAndSaysTheServerCantBeReached() throws Exception {
        Emulator.boot();
        // Binding port 0 and closing it at once gives a port with no listener, so the connect
        // fails.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        ServerConnection.getInstance().connect("localhost", closed.getLocalPort());
        Emulator.waitFor(() -> Game.currentScreen instanceof Dialog
                && Game.currentScreen.title.indexOf("server") >= 0);
        assertFalse(ServerConnection.getInstance().connected);
        assertFalse(ServerConnection.getInstance().connecting);
    }

    @Test
    public void framingLeavesTheMinus31LengthPlainAndWrapsTheKeyIndex() throws Exception {
        // With a three-byte key, the index wraps every three bytes, which shows that it carries on
        // from one packet to the next.
        byte[] key = {0x11, 0x22, 0x33};
        ServerConnection writer = new ServerConnection();
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        writer.output = new DataOutputStream(wire);
        writer.cipherKey = key;
        ServerConnection.enableEncryption(writer);
        // In a -31 packet, only the command and data bytes are XORed, and the two length bytes 0,4
        // are written plain without moving the index.
        Message plainLength = new Message((byte) -31);
        plainLength.writer().write(new byte[] {1, 2, 3, 4});
        ServerConnection.writePacketNow(writer, plainLength);
        Message other = new Message((byte) 7);
        other.writer().writeByte(5);
        ServerConnection.writePacketNow(writer, other);

        // Trace: the -31 packet uses five key bytes (indexes 0,1,2,0,1), so command 7 starts at
        // index 2 and meets 0x33. Its length 0,1 meets 0x11 and 0x22, and data byte 5 meets 0x33.
        byte[] expected = {(byte) (-31 ^ 0x11), 0, 4, 1 ^ 0x22, 2 ^ 0x33, 3 ^ 0x11, 4 ^ 0x22,
            7 ^ 0x33, 0 ^ 0x11, 1 ^ 0x22, 5 ^ 0x33};
        assertArrayEquals(expected, wire.toByteArray());

        final Vector received = new Vector();
        // The reader decodes the same bytes with its own index, which starts at 0.
        final ServerConnection reader = new ServerConnection();
        reader.input = new DataInputStream(new ByteArrayInputStream(expected));
        reader.cipherKey = key;
        ServerConnection.enableEncryption(reader);
        reader.connected = true;
        reader.listener = new ConnectionListener() {
            public void onConnected() {}
            public void onConnectFailed() {}
            public void onMessage(Message message) {
                received.addElement(message);
                // Clearing connected after the second message lets PacketReader.run end, since the
                // stream holds nothing more.
                reader.connected = received.size() < 2;
            }
        };
        new PacketReader(reader).run();
        assertEquals(2, received.size());
        assertEquals(-31, ((Message) received.elementAt(0)).command);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, ((Message) received.elementAt(0)).getData());
        assertEquals(7, ((Message) received.elementAt(1)).command);
        assertArrayEquals(new byte[] {5}, ((Message) received.elementAt(1)).getData());
    }
}
