/*
 * A lazily created singleton that sends login and enter-game messages and reacts to the server's
 * answers. Both send methods first store their arguments in Account and PlayerData, so a reconnect
 * can repeat them. A LOGIN answer that starts with true wakes the waiters on ServerConnection. A
 * false answer ends any reconnect and shows the login screen. Any ENTER_GAME answer ends the
 * reconnect, shows a new world and wakes the waiters.
 */
package unnamed;

import java.io.IOException;

/** The program's listener of the connection: logs in, enters the game and handles the answers. */
public final class GameService implements ConnectionListener {

    public static final byte LOGIN = 1;
    public static final byte ENTER_GAME = 2;
    private static GameService instance;

    public static GameService getInstance() {
        if (instance == null) {
            instance = new GameService();
        }
        return instance;
    }

    public void login(String username, String password, String version) {
        Account.username = username;
        Account.password = password;
        Message message = new Message(LOGIN);
        try {
            // writeUTF throws if a string encodes to more than 65535 bytes. In that case the trace
            // is printed and the message is still sent with whatever was written before the
            // failure.
            message.writer().writeUTF(username);
            message.writer().writeUTF(password);
            message.writer().writeUTF(version);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        ServerConnection.getInstance().send(message);
    }

    public void enterGame(int characterId) {
        PlayerData.characterId = characterId;
        Message message = new Message(ENTER_GAME);
        try {
            message.writer().writeInt(characterId);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        ServerConnection.getInstance().send(message);
    }

    public void onConnected() {
        System.out.println("connected to " + ServerConnection.host + ":" + ServerConnection.port);
    }

    public void onConnectFailed() {
        // A failed attempt during a reconnect opens no dialog, so only a failure outside a
        // reconnect shows this one.
        if (!ServerConnection.reconnecting) {
            new Dialog("Can't reach the server").open();
        }
    }

    public void onMessage(Message message) {
        try {
            if (message.command == LOGIN) {
                if (message.reader().readBoolean()) {
                    ServerConnection.wakeWaiters();
                } else {
                    ServerConnection.reconnecting = false;
                    LoginScreen.instance.show();
                }
            } else if (message.command == ENTER_GAME) {
                ServerConnection.reconnecting = false;
                // A fresh GameWorld is shown each time, while the GameObject lists it walks are
                // static, so objects carry over.
                new GameWorld().show();
                ServerConnection.wakeWaiters();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
