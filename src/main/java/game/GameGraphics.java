/*
 * Each call to drawRegion passes all of its arguments unchanged to the wrapped Graphics.
 * GameWorld.paint builds one wrapper per paint, and SpriteDrawer and Trail draw through it.
 * Loading the class registers Static slot 47 and NHQuyet number 7.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Wraps the Graphics of one paint for the objects that draw themselves. */
public final class GameGraphics {
	static {
		Static.regClass(47);
		cinitclone();
	}
	private final Graphics g;

	public GameGraphics(Graphics g){
		this.g = g;
	}

	public void drawRegion(Image src, int xSrc, int ySrc, int width, int height, int transform,
			int x, int y, int anchor){
		g.drawRegion(src, xSrc, ySrc, width, height, transform, x, y, anchor);
	}

	public static void _cinitclone(){
	}
	public static void cinitclone(){
		NHQuyet.regClass(7);
		_cinitclone();
	}
	public static void _clears(){
	}
	public static void clears(){
	}
}
