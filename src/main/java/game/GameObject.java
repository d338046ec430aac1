/*
 * Base of the game's updatable, drawable objects, holding four shared ObjectLists for bullets,
 * explosions, enemies and items. Loading the class registers id 25 with Static and creates the
 * lists, and clears nulls them until cinitclone runs again.
 */
package game;

public abstract class GameObject {
	static {
		Static.regClass(25);
		cinitclone();
	}
	public static ObjectList bullets;
	public static ObjectList explosions;
	public static ObjectList enemies;
	public static ObjectList items;
	public static void _cinitclone(){
		GameObject.bullets = new ObjectList();
		GameObject.explosions = new ObjectList();
		GameObject.enemies = new ObjectList();
		GameObject.items = new ObjectList();
	}
	public static void cinitclone(){
		NHQuyet.regClass(0);
		_cinitclone();
	}

	public abstract void update();
	public abstract void draw(GameGraphics gc);
	
	public static void _clears(){
		GameObject.bullets = null;
		GameObject.explosions = null;
		GameObject.enemies = null;
		GameObject.items = null;
	}
	public static void clears(){
		GameObject.bullets = null;
		GameObject.explosions = null;
		GameObject.enemies = null;
		GameObject.items = null;
	}
}
