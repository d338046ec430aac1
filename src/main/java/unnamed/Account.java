package unnamed;

/** The account of the last login, kept for reconnecting. */
public final class Account {

    public static String username;
    /**
     * Set by GameService.login before the packet is built, even if writing it fails.
     */
    public static String password;
}
