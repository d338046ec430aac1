package game;

public class Actor {
	static {
		Static.regClass(4);
		cinitclone();
	}
	public int x;
	public int y;
	/** Height; missiles aim at the middle of it. */
	public int height;
	public int state;
	public int hp;

	/** Lowers hp by damage, not below 0. */
	public void hit(int damage, int effectType, boolean fromPlayer, int weaponType){
		// Example: hp 50 and damage 10 leave 40; hp 5 and damage 8 leave 0, not -3.
		hp = Math.max(0, hp - damage);
	}

	public static void _cinitclone(){
	}
	public static void cinitclone(){
		NHQuyet.regClass(2);
		_cinitclone();
	}
	public static void _clears(){
	}
	public static void clears(){
	}
}
