/*
 * Caches each sprite image by its numeric id in a Hashtable, so each PNG is decoded on first use
 * only. _cinitclone builds the table when the class loads, and both clear methods set it to null.
 * draw needs cinitclone to have run since the last clears.
 */
package game;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/** Draws numbered sprites, each loaded once from /sprites/<id>.png and kept until clears(). */
public final class SpriteDrawer {
	static {
		Static.regClass(53);
		cinitclone();
	}
	private static Hashtable images;

	public static void draw(GameGraphics g, int id, int x, int y, int transform, int anchor){
		Integer key = new Integer(id);
		Image image = (Image) images.get(key);
		if (image == null) {
			try {
				image = Image.createImage("/sprites/" + id + ".png");
			} catch (IOException ex) {
				// A missing or unreadable file draws nothing and is not cached, so the next call
				// tries to load it again.
				ex.printStackTrace();
				return;
			}
			images.put(key, image);
		}
		// The whole image is drawn from its top-left corner, with the caller's transform and
		// anchor.
		g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
	}

	public static void _cinitclone(){
		images = new Hashtable();
	}
	public static void cinitclone(){
		NHQuyet.regClass(9);
		_cinitclone();
	}
	public static void _clears(){
		images = null;
	}
	public static void clears(){
		images = null;
	}
}
