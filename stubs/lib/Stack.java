/*
 * Stand-in for Stack of the runtime library "lib": keeps the vector of registered slot numbers
 * for its subclass (game.Static).
 */
package lib;

import java.util.Vector;

public class Stack {

    protected Vector slots;

    public Stack(Vector slots) {
        this.slots = slots;
    }
}
