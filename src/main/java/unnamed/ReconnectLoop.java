/*
 * Repeats a reconnect cycle until reconnecting is cleared or the login screen is current. Each
 * cycle resets the session, waits 5 seconds, connects to the last host and port, restores the last
 * language, logs in and then enters the game with the stored character.
 */
package unnamed;

import MrAn.WorkerThread;
import main.GameMidlet;

public final class ReconnectLoop implements Runnable {
    
    private ServerConnection server;
    
    ReconnectLoop(ServerConnection server) {
        this.server = server;
    }
    
    public final void run() {
        do {
            try {
                main.Game.onReconnecting();
                server.resetSession();
                WorkerThread.sleep(5000L);
                server.connect(ServerConnection.host, ServerConnection.port);
                GameMidlet.language = ServerConnection.lastLanguage;
                GameService.getInstance().login(Account.username, Account.password, "1.4.8");
                // connect only starts the connect thread, so these timed waits give the session
                // time to come up; wakeWaiters ends them early.
                ServerConnection.sleepOnLock(10000L);
                GameService.getInstance().enterGame(PlayerData.characterId);
                ServerConnection.sleepOnLock(5000L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        } while (ServerConnection.reconnecting && main.Game.currentScreen != LoginScreen.instance);
    }
}
