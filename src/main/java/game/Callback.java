/*
 * A single action run through call(); Action forwards it to an ActionListener.
 */
package game;

public interface Callback {
	void call();
}
