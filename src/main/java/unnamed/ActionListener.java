/*
 * Receives the id and param that an Action was built with, when that Action runs.
 */
package unnamed;

public interface ActionListener {

    void perform(int id, Object param);
}
