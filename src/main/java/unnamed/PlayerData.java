package unnamed;

/**
 * Static state only; GameService.enterGame sets it before the packet is built.
 */
public final class PlayerData {

    /** The character of the last enter-game, kept for reconnecting. */
    public static int characterId;
}
