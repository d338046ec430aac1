/*
 * Homing projectiles kept in the shared GameObject.bullets list: spawn and spawnFixed build one
 * and append it, then update steers it toward an Actor (kind 0) or a TargetPoint (kind 1) by at
 * most 15 degrees a tick and removes it on arrival or after 60 ticks. Velocity comes from speed
 * and angle, shifted right 10 bits. The lookup tables, the trail Vector, the shot counter and the
 * level are static and shared by every missile. _cinitclone builds them when the class loads and
 * clears nulls them, so cinitclone must run again before further use.
 */
package game;

import main.MainCanvas;

import java.util.Vector;

public final class Missile extends GameObject {

	public static void spawn(int pX, int pY, boolean fromPlayer,
			short bulIndex, int weaponType, int damage, int effectType, Actor target) {
		// level is static, so this call sets the trail and look used by every live missile, not
		// just the new one.
		level = bulIndex;
		GameObject.bullets.addElement(new Missile(pX, pY, fromPlayer,
				weaponType, damage, effectType, target));
	}

	public static void spawnFixed(int pX, int pY, TargetPoint target) {
		GameObject.bullets.addElement(new Missile(pX, pY, target));
	}

	/**
	 * Velocity is speed times the cosine or sine of a, shifted right 10 bits.
	 */
	private void setAngle(int a) {
		angle = a;
		velocityX = speed * MathUtil.cos(a) >> 10;
		velocityY = speed * MathUtil.sin(a) >> 10;
	}

	private Missile(int pX, int pY, boolean fromPlayer, int weaponType,
			int damage, int effectType, Actor target) {
		kind = 0;
		x = pX;
		y = pY;
		this.fromPlayer = fromPlayer;
		this.weaponType = weaponType;
		this.damage = damage;
		this.effectType = effectType;
		this.target = target;
		// Player shots fan out by shotCount, which cycles 1, 2, 3: angles 90, 180, 270, then 90
		// again once the counter passes 3 and resets.
		if (fromPlayer) {
			setAngle(shotCount * 90);
			shotCount++;
			if (shotCount > 3)
				shotCount = 1;
			return;
		}
		// Enemy shots need a non-null target here; they start at 240 when spawned right of it,
		// else at 300.
		if (pX > target.x) {
			setAngle(240);
		} else {
			setAngle(300);
		}
	}

	private Missile(int pX, int pY, TargetPoint target) {
		kind = 1;
		x = pX;
		y = pY;
		fixedTarget = target;
		if (pX > target.x) {
			setAngle(240);
		} else {
			setAngle(300);
		}
		// The launch heading that remains is 180 at speed 256, whichever side the target is on.
		speed = 256;
		angle = 180;
		velocityX = speed * MathUtil.cos(angle) >> 10;
		velocityY = speed * MathUtil.sin(angle) >> 10;
	}

	public final void update() {

		// Trail type by level: above 100 gives 2, 51 to 100 gives 5, 31 to 50 gives 4, 1 to 30
		// gives 3, and zero or less adds none.
		if (level > 100) {
			trails.addElement(new Trail(x, y, 2));
		} else {
			if (level > 50 && level <= 100) {
				trails.addElement(new Trail(x, y, 5));
			} else if (level > 30 && level <= 50) {
				trails.addElement(new Trail(x, y, 4));
			} else if (level > 0 && level <= 30) {
				trails.addElement(new Trail(x, y, 3));
			}
		}
		if (target != null) {
			int dx1 = target.x - x;
			int dy1 = target.y - (target.height >> 1) - y;
			age++;
			// Homing stops once within 16 pixels on both axes or past 60 ticks; 4096 is 64
			// squared, so a target more than 64 pixels away is chased even when it lies 90 degrees
			// or more off the heading.
			if (!((MathUtil.abs(dx1) < 16 && MathUtil.abs(dy1) < 16) || age > 60)) {
				int aimAngle = MathUtil.atan2(dx1, dy1);
				if (Math.abs(aimAngle - angle) < 90 || ((dx1 * dx1) + (dy1 * dy1)) > 4096) {
					// Turns at most 15 a tick, the shorter way round: with angle 350 and aim 10
					// the difference is -340, below -180, so the angle rises by 15 and is
					// normalized.
					if (Math.abs(aimAngle - angle) < 15)
						angle = aimAngle;
					else if ((aimAngle - angle >= 0 && aimAngle - angle < 180)
							|| aimAngle - angle < -180)
						angle = MathUtil.normalizeAngle(angle + 15);
					else
						angle = MathUtil.normalizeAngle(angle - 15);
				}
				// From 256, speed grows by 1024 each tick: 1280, 2304, up to 7424, then 8448,
				// where it stays.
				if (speed < 8192)
					speed += 1024;
				velocityX = speed * MathUtil.cos(angle) >> 10;
				velocityY = speed * MathUtil.sin(angle) >> 10;
				dx1 += velocityX;
				// Each step is the distance to the target plus the velocity, shifted right 10
				// bits.
				int stepX = dx1 >> 10;
				x += stepX;
				dy1 += velocityY;
				int stepY = dy1 >> 10;
				y += stepY;
				int heading = MathUtil.atan2(stepX, -stepY);

				// pick the sprite frame matching the current heading
				frameIndex = 0;
				// Buckets the heading between neighbouring bounds: heading 100 falls in 75..105 at
				// i = 4, giving animFrame 0 and frame 6; the last bucket, 345..370, maps back to
				// 0, and no match leaves 0.
				for (int i = 0; i < angleBounds.length - 1; i++)
					if (heading >= angleBounds[i] && heading <= angleBounds[i + 1]) {
						frameIndex = i >= 16 ? 0 : i;
						break;
					}

				animFrame = frameTable[frameIndex];
				frame = frameMap[frameIndex];
			}
		}

		int dx = 0;
		int dy = 0;
		// For kind 0 with a target, age also rose above, so the 60-tick limit comes in fewer
		// calls.
		if (kind == 0) {
			dx = target.x - x;
			dy = (target.y - 10) - y;
			age++;
			// While the target's state is 5 or 14 the missile jumps half the remaining distance
			// each tick.
			if (target.state == 5 || target.state == 14) {
				x += (target.x - x) / 2;
				y += (target.y - y) / 2;
			}
			// Arrival or timeout applies damage through target.hit and drops the missile from
			// bullets; returning at once skips the trail update below for this call.
			if ((MathUtil.abs(dx) < 16 && MathUtil.abs(dy) < 16) || age > 60) {
				target.hit(damage, effectType, fromPlayer, weaponType);
				GameObject.bullets.removeElement(this);
				return;
			}
		} else if (kind == 1) {
			dx = fixedTarget.x - x;
			dy = (fixedTarget.y - 10) - y;
			age++;
			if ((MathUtil.abs(dx) < 16 && MathUtil.abs(dy) < 16) || age > 60) {
				// A fixed point is only flagged as reached; nothing is damaged.
				fixedTarget.reached = true;
				GameObject.bullets.removeElement(this);
				return;
			}
		}
		int targetAngle = MathUtil.atan2(dx, dy);

		// Same steering rule as above, aimed at a point 10 pixels above the target.
		if (Math.abs(targetAngle - angle) < 90
				|| ((dx * dx) + (dy * dy)) > 4096) {
			if (Math.abs(targetAngle - angle) < 15)
				angle = targetAngle;
			else if ((targetAngle - angle >= 0 && targetAngle - angle < 180)
					|| targetAngle - angle < -180)
				angle = MathUtil.normalizeAngle(angle + 15);
			else
				angle = MathUtil.normalizeAngle(angle - 15);
		}

		dx += velocityX;
		x += dx >> 10;
		dy += velocityY;
		y += dy >> 10;
		// trails is shared, so each missile's update ages every trail; removeElementAt(i--) keeps
		// the index on the element that slid into the freed slot, and trails older than 3 are
		// dropped.
		for (int i = 0; i < trails.size(); i++) {
			Trail trail = (Trail) trails.elementAt(i);
			trail.update();
			if (trail.age > 3)
				trails.removeElementAt(i--);
		}
	}

	public final void draw(GameGraphics g) {

		// Enemy missiles draw by level: above 100 uses a 31x23 cell picked by animFrame, 51 to 100
		// a 14x14 cell, 1 to 50 an 8x8 cell, and 0 or less draws nothing.
		if (!fromPlayer) {
			if (level > 100) {
				g.drawRegion(Assets.missileSheet, 0, 23 * animFrame, 31, 23, frame, x, y, 0);
			} else {
				if (level > 50 && level <= 100) {
					g.drawRegion(Assets.missileSheet, 0, 0, 14, 14, frame, x, y, 0);
				} else if (level > 30 && level <= 50) {
					g.drawRegion(Assets.missileSheet, 0, 0, 8, 8, frame, x, y, 0);
				} else if (level > 0 && level <= 30) {
					g.drawRegion(Assets.missileSheet, 0, 0, 8, 8, frame, x, y, 0);
				}
			}
			for (int i = 0; i < trails.size(); i++) {
				Trail trail = (Trail) trails.elementAt(i);
				if (trail != null)
					trail.draw(g);
			}
		} else {
			// Player shots pick a sprite from the frame counter: type 114 switches after 4 of
			// every 7 frames; the others change sprite every 4 ticks, and the ticks past 15 in
			// each cycle (16 to 19 of 20, 16 of 17) draw nothing.
			int ind = MainCanvas.frameCounter % 7;
			if (weaponType == 114) {
				if (ind < 4)
					SpriteDrawer.draw(g, 1299, x, y, 0, 3);
				else
					SpriteDrawer.draw(g, 1307, x, y, 0, 3);
			} else if (weaponType == 115) {
				int mod = MainCanvas.frameCounter % 20;
				if (mod < 4)
					SpriteDrawer.draw(g, 1379, x, y, 0, 3);
				else if (mod < 8)
					SpriteDrawer.draw(g, 1380, x, y, 0, 3);
				else if (mod < 12)
					SpriteDrawer.draw(g, 1379, x, y, 0, 3);
				else if (mod < 16)
					SpriteDrawer.draw(g, 1382, x, y, 0, 3);
			} else if (weaponType == 116) {
				int mod = MainCanvas.frameCounter % 17;
				if (mod < 4)
					SpriteDrawer.draw(g, 1399, x, y, 0, 3);
				else if (mod < 8)
					SpriteDrawer.draw(g, 1400, x, y, 0, 3);
				else if (mod < 12)
					SpriteDrawer.draw(g, 1401, x, y, 0, 3);
				else if (mod < 16)
					SpriteDrawer.draw(g, 1402, x, y, 0, 3);
			} else if (weaponType == 139) {
				int mod = MainCanvas.frameCounter % 20;
				if (mod < 4)
					SpriteDrawer.draw(g, 1459, x, y, 0, 3);
				else if (mod < 8)
					SpriteDrawer.draw(g, 1380, x, y, 0, 3);
				else if (mod < 12)
					SpriteDrawer.draw(g, 1461, x, y, 0, 3);
				else if (mod < 16)
					SpriteDrawer.draw(g, 1382, x, y, 0, 3);
			} else if (weaponType == 144 || weaponType == 163) {
				int mod = MainCanvas.frameCounter % 20;
				if (mod < 4)
					SpriteDrawer.draw(g, 1459, x, y, 0, 3);
				else if (mod < 8)
					SpriteDrawer.draw(g, 1380, x, y, 0, 3);
				else if (mod < 12)
					SpriteDrawer.draw(g, 1461, x, y, 0, 3);
				else if (mod < 16)
					SpriteDrawer.draw(g, 1382, x, y, 0, 3);
			}
		}
	}

	private int x;
	private int y;
	private short speed = 256;
	private int age;
	private int angle;
	private int velocityX;
	private int velocityY;
	private boolean fromPlayer;
	private int damage;
	private int effectType;
	private int kind;
	private Actor target;
	private TargetPoint fixedTarget;
	private int weaponType;
	/**
	 * Shared by all player shots, so the fan pattern carries on across spawn calls.
	 */
	private static int shotCount = 1;
	private static int level;
	private int animFrame = 0;
	private int frameIndex;
	private static byte[] frameTable;
	private static int[] frameMap;
	private static int[] angleBounds;
	private int frame;
	private static Vector trails;

	/**
	 * frameTable has 25 entries, frameMap 16 (one per frameIndex 0..15), and angleBounds 18 sorted
	 * bounds giving 17 buckets.
	 */
	public static void _cinitclone() {
		trails = new Vector();
		shotCount = 1;
		frameTable = new byte[] { 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2,
				1, 0, 1, 2, 1, 0, 1, 2, 1, 0 };
		frameMap = new int[] { 0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1 };
		angleBounds = new int[] { 0, 15, 37, 52, 75, 105, 127, 142, 165, 195,
				217, 232, 255, 285, 307, 322, 345, 370 };
	}

	public static void cinitclone() {
		NHQuyet.regClass(1);
		_cinitclone();
	}

	static {
		// 13 is Missile's case in both Static.cinitclones and Static.clears.
		Static.regClass(13);
		cinitclone();
	}

	public static void _clears() {
		level = 0;
		trails = null;
		shotCount = 1;
		frameTable = null;
		frameMap = null;
		angleBounds = null;
	}

	/**
	 * After this, spawn, update and draw fail until cinitclone rebuilds trails and the tables.
	 */
	public static void clears() {
		level = 0;
		trails = null;
		shotCount = 1;
		frameTable = null;
		frameMap = null;
		angleBounds = null;
	}

}
