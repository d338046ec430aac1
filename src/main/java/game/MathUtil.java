package game;

/**
 * Integer trigonometry in degrees, scaled by 1024. Screen y grows downward, so 90 degrees points
 * down the screen and 270 up.
 */
public final class MathUtil {
	static {
		Static.regClass(51);
		cinitclone();
	}

	public static int cos(int angle){
		return (int) Math.round(Math.cos(Math.toRadians(angle)) * 1024);
	}

	public static int sin(int angle){
		return (int) Math.round(Math.sin(Math.toRadians(angle)) * 1024);
	}

	/** The heading of the vector (dx, dy), 0 to 359. */
	public static int atan2(int dx, int dy){
		// Math.atan2 takes y first; a negative result, like -90 for (0, -5), is wrapped to 270.
		return normalizeAngle((int) Math.round(Math.toDegrees(Math.atan2(dy, dx))));
	}

	public static int abs(int value){
		return value < 0 ? -value : value;
	}

	public static int normalizeAngle(int angle){
		// Adding 360 after % keeps negatives in range: -15 % 360 is -15, plus 360 gives 345.
		return (angle % 360 + 360) % 360;
	}

	public static void _cinitclone(){
	}
	public static void cinitclone(){
		NHQuyet.regClass(8);
		_cinitclone();
	}
	public static void _clears(){
	}
	public static void clears(){
	}
}
