package game;

import java.util.Vector;

/** The Vector that the object lists and queues use. */
public class ObjectList extends Vector {
}
