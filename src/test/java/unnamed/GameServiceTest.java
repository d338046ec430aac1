/*
 * Runs the client against a GameServer that holds one account. The server is created on port 0 and
 * reached through getPort(); it is connected before each test, and disconnected and stopped after.
 * The second test drops the clients twice. Each drop must show the reconnect dialog, then the
 * world again, with reconnecting cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import main.Emulator;
import main.Game;
import server.GameServer;

public class GameServiceTest {

    private GameServer server;

    @Before
    public void startServer() throws Exception {
        Emulator.boot();
        // Each test starts on the login screen.
        LoginScreen.instance.show();
        server = new GameServer(0, new String[] {"an:secret"});
        ServerConnection.getInstance().connect("localhost", server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        // reconnecting is cleared before disconnecting, so no test leaves it set for the next one.
        ServerConnection.reconnecting = false;
        ServerConnection.getInstance().disconnect();
        server.stop();
    }

    @Test
    public void loginThenEnterShowsTheWorld() throws Exception {
        GameService.getInstance().login("an", "secret", "1.4.8");
        GameService.getInstance().enterGame(7);
        Emulator.waitFor(() -> Game.currentScreen instanceof GameWorld);
        assertEquals("an", Account.username);
        assertEquals(7, PlayerData.characterId);
    }

    @Test
    public void aDroppedConnectionReconnectsAndEntersAgain() throws Exception {
        GameService.getInstance().login("an", "secret", "1.4.8");
        GameService.getInstance().enterGame(7);
        Emulator.waitFor(() -> Game.currentScreen instanceof GameWorld);

        // Each drop exercises PacketReader's reconnect and the stored login and character.
        for (int drop = 0; drop < 2; drop++) {
            server.dropClients();
            Emulator.waitFor(() -> Game.currentScreen == Game.reconnectDialog);
            Emulator.waitFor(() -> Game.currentScreen instanceof GameWorld);
            assertFalse(ServerConnection.reconnecting);
        }
        // Attempt 2 assumes no earlier drop in this JVM, since Game never resets the count.
        assertEquals("Reconnecting, attempt 2", Game.reconnectDialog.title);
    }
}
