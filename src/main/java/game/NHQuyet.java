package game;

import java.util.Vector;

/**
 * Records the numbers that classes register when their statics are built, as Static.regClass
 * does for the slot numbers.
 */
public final class NHQuyet {

	private static Vector registered = new Vector();

	public static void regClass(int i){
		// Keeps every number in call order, duplicates included; nothing here removes one.
		registered.addElement(new Integer(i));
	}
}
