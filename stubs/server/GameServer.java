/*
 * Stand-in for the game's server, which can't be had. On loopback only, it speaks the framing of
 * ServerConnection.writePacket: the -27 handshake is answered with a fresh random key, sent plain;
 * from then on every byte is XORed with the key, each direction with its own index (the length
 * of a -31 packet stays plain). It answers the login, accepted only for a user:password it was
 * given, and the enter-game, only after an accepted login, with the character id it read.
 *
 * Start: java -cp <classpath> server.GameServer <port> <user:password>...
 */
package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import unnamed.GameService;

public final class GameServer implements Runnable {

    private final ServerSocket serverSocket;
    private final List accounts;
    private final Vector clients = new Vector();

    public GameServer(int port, String[] accounts) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.accounts = Arrays.asList(accounts);
        new Thread(this).start();
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(Integer.parseInt(args[0]),
                Arrays.copyOfRange(args, 1, args.length));
        System.out.println("game server on 127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Closes the connection of every client, as a lost connection would. */
    public void dropClients() {
        for (Object client : clients.toArray()) {
            try {
                ((Socket) client).close();
            } catch (IOException ex) {}
        }
    }

    public void stop() throws IOException {
        serverSocket.close();
        dropClients();
    }

    public void run() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                clients.add(socket);
                new Thread(new Client(socket)).start();
            }
        } catch (IOException ex) {
            // stopped
        }
    }

    private final class Client implements Runnable {

        private final Socket socket;
        private byte[] key;
        private final int[] inIndex = {0};
        private final int[] outIndex = {0};
        private boolean loggedIn;

        Client(Socket socket) {
            this.socket = socket;
        }

        private byte xor(byte b, int[] index) {
            if (key == null) {
                return b;
            }
            byte result = (byte) (b ^ key[index[0]]);
            index[0] = (index[0] + 1) % key.length;
            return result;
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                while (true) {
                    byte command = xor(in.readByte(), inIndex);
                    int length = key != null && command != -31
                            ? (xor(in.readByte(), inIndex) & 0xFF) << 8 | xor(in.readByte(), inIndex) & 0xFF
                            : in.readUnsignedShort();
                    byte[] data = new byte[length];
                    for (int i = 0; i < length; i++) {
                        data[i] = xor(in.readByte(), inIndex);
                    }
                    answer(out, command, new DataInputStream(new ByteArrayInputStream(data)));
                }
            } catch (IOException ex) {
                // the client left or was dropped
            } finally {
                clients.remove(socket);
                try {
                    socket.close();
                } catch (IOException ex) {}
            }
        }

        private void answer(DataOutputStream out, byte command, DataInputStream data) throws IOException {
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            DataOutputStream writer = new DataOutputStream(answer);
            if (command == -27) {
                byte[] fresh = new byte[16];
                new SecureRandom().nextBytes(fresh);
                writer.write(fresh);
            } else if (command == GameService.LOGIN) {
                loggedIn = accounts.contains(data.readUTF() + ":" + data.readUTF());
                writer.writeBoolean(loggedIn);
            } else if (command == GameService.ENTER_GAME && loggedIn) {
                writer.writeInt(data.readInt());
            } else {
                return;
            }
            byte[] bytes = answer.toByteArray();
            out.writeByte(xor(command, outIndex));
            if (key != null && command != -31) {
                out.writeByte(xor((byte) (bytes.length >> 8), outIndex));
                out.writeByte(xor((byte) bytes.length, outIndex));
            } else {
                out.writeShort(bytes.length);
            }
            for (int i = 0; i < bytes.length; i++) {
                out.writeByte(xor(bytes[i], outIndex));
            }
            out.flush();
            if (command == -27) {
                key = bytes;
            }
        }
    }
}
