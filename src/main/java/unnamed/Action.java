package unnamed;

import game.Callback;

/** A callback that hands its id and param on to a listener. */
public final class Action implements Callback {

    private final ActionListener listener;
    private final int id;
    private final Object param;

    public Action(String caption, ActionListener listener, int id, Object param) {
        this.listener = listener;
        this.id = id;
        this.param = param;
    }

    /**
     * Forwards unchanged, so one listener tells Actions apart only by id and param.
     */
    public final void call() {
        listener.perform(id, param);
    }
}
