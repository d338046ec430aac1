package unnamed;

/** The session with the game's server that ServerConnection is. */
public interface NetworkSession {
}
