package unnamed;

/**
 * Static holder; zoom is 0 until something assigns it.
 */
public final class ScreenConfig {

    /** Screen pixels a game pixel; pointer coordinates are divided by it. */
    public static int zoom;
}
