/*
 * Holds the single login screen, which is shown when the server refuses a login.
 */
package unnamed;

public final class LoginScreen extends GameScreen {

    public static final LoginScreen instance = new LoginScreen();

    private LoginScreen() {
        super("Login");
    }
}
