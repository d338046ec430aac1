/*
 * Holds the enemy missile sheet, which is loaded from /missiles.png when the class initializes. A
 * failed load prints its trace and leaves the field null, and both clear methods drop the image
 * again.
 */
package game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class Assets {
	static {
		Static.regClass(40);
		cinitclone();
	}
	/** Enemy missiles: three 31 x 23 frames, one under the other. */
	public static Image missileSheet;

	public static void _cinitclone(){
		try {
			missileSheet = Image.createImage("/missiles.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	public static void cinitclone(){
		NHQuyet.regClass(6);
		_cinitclone();
	}
	public static void _clears(){
		missileSheet = null;
	}
	public static void clears(){
		missileSheet = null;
	}
}
