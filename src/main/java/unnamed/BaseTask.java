package unnamed;

/** A screen that only runs update(). */
public abstract class BaseTask extends GameScreen {

    /**
     * Subclasses must supply update; paint and input stay those of GameScreen.
     */
    public abstract void update();
}
