/*
 * Exercises Missile and the classes around it against the booted emulator. The tests cover a full
 * flight through the canvas loop, painting from the sprite art, clearing and rebuilding statics by
 * slot, MathUtil's integer trigonometry, and the trail type picked by level. All tests share the
 * JVM's statics, so a test empties GameObject.bullets or the trail list itself where it needs a
 * known start.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.Emulator;
import main.Game;
import main.MainCanvas;
import unnamed.GameWorld;

public class MissileTest {

    /**
     * The actor has height 20 and hp 50, so the first test's 40 hp left matches the 10 passed to
     * spawn.
     */
    private static Actor actorAt(int x, int y) {
        Actor actor = new Actor();
        actor.x = x;
        actor.y = y;
        actor.height = 20;
        actor.hp = 50;
        return actor;
    }

    /**
     * Reads Missile's private static trails field through reflection; it is null while Static has
     * its slot cleared.
     */
    private static Vector trails() throws Exception {
        Field trails = Missile.class.getDeclaredField("trails");
        trails.setAccessible(true);
        return (Vector) trails.get(null);
    }

    @Test
    public void theWorldLoopFliesMissilesOntoTheirActorAndPoint() throws Exception {
        Emulator.boot();
        Actor actor = actorAt(120, 150);
        TargetPoint point = new TargetPoint();
        point.x = 60;
        point.y = 200;
        // The count is taken before, to show that the canvas loop ran frames while the missiles
        // flew.
        int frames = MainCanvas.frameCounter;
        new GameWorld().show();
        Missile.spawn(20, 20, false, (short) 40, 0, 10, 0, actor);
        Missile.spawnFixed(200, 20, point);
        // Missiles leave bullets once they arrive, and waitFor fails the test if that takes more
        // than 20 s.
        Emulator.waitFor(() -> GameObject.bullets.isEmpty());
        assertEquals(40, actor.hp);
        assertTrue(point.reached);
        assertTrue(MainCanvas.frameCounter > frames);
    }

    @Test
    public void missilesAndTrailsAreDrawnFromThePlaceholderArt() throws Exception {
        Emulator.boot();
        Game.startScreen.show();
        GameWorld world = new GameWorld();
        // Painting into a mutable 240 x 320 image lets the pixels be read back.
        Image image = Image.createImage(240, 320);
        Missile.spawn(50, 50, false, (short) 120, 0, 1, 0, actorAt(200, 300));
        Missile.spawn(150, 150, true, (short) 120, 114, 1, 0, actorAt(200, 300));
        world.paint(image.getGraphics());
        int[] pixel = new int[1];
        // Pixel (52, 52) lies in the first missile's sprite and (150, 150) in the second's; each
        // must show the colour of its art.
        image.getRGB(pixel, 0, 1, 52, 52, 1, 1);
        assertEquals(0xC82828, pixel[0] & 0xFFFFFF);
        image.getRGB(pixel, 0, 1, 150, 150, 1, 1);
        assertEquals(0x2850C8, pixel[0] & 0xFFFFFF);

        // Levels cycle through 60, 40 and 10 while the weapon steps through four values, so
        // weapons pair with differing levels.
        int[] levels = {60, 40, 10};
        int[] weapons = {115, 116, 139, 144};
        for (int i = 0; i < weapons.length; i++) {
            GameObject.bullets.removeAllElements();
            Missile.spawn(50, 50, false, (short) levels[i % levels.length], 0, 1, 0, actorAt(200, 300));
            Missile.spawn(150, 150, true, (short) levels[i % levels.length], weapons[i], 1, 0, actorAt(200, 300));
            world.update();
            // Each round paints 20 times, with frameCounter set from 0 to 19.
            for (int frame = 0; frame < 20; frame++) {
                MainCanvas.frameCounter = frame;
                world.paint(image.getGraphics());
            }
        }
        // The pixel is checked after the last round has painted.
        image.getRGB(pixel, 0, 1, 50, 50, 1, 1);
        assertEquals(0x969696, pixel[0] & 0xFFFFFF);
    }

    @Test
    public void staticClearsAndRebuildsTheClassOfASlot() throws Exception {
        // A new Static reaches the shared class statics, because clears and cinitclones act on
        // classes by slot number.
        Static statics = new Static();
        // Slot 25 holds GameObject's bullets and slot 13 holds Missile's trails.
        statics.clears(25);
        assertNull(GameObject.bullets);
        statics.clears(13);
        assertNull(trails());
        // Rebuilding both slots restores the statics before later tests use them.
        statics.cinitclones(25);
        statics.cinitclones(13);
        assertNotNull(trails());
        ObjectList bullets = GameObject.bullets;
        // Slot 99 matches no class, so clearing and rebuilding it leaves bullets as the same
        // object.
        statics.clears(99);
        statics.cinitclones(99);
        assertSame(bullets, GameObject.bullets);
    }

    @Test
    public void mathUtilKeepsDegreesScaledBy1024WithYDown() {
        // The scale is 1024 for 1.0, and sin(90) is positive because y grows down the screen.
        assertEquals(1024, MathUtil.cos(0));
        assertEquals(1024, MathUtil.sin(90));
        assertEquals(-1024, MathUtil.sin(270));
        // dx comes first, so (0, 5) points straight down, which is 90 degrees.
        assertEquals(90, MathUtil.atan2(0, 5));
        assertEquals(180, MathUtil.atan2(-5, 0));
        // (-15 % 360 + 360) % 360 = 345.
        assertEquals(345, MathUtil.normalizeAngle(-15));
        assertEquals(10, MathUtil.normalizeAngle(370));
        assertEquals(3, MathUtil.abs(-3));
    }

    @Test
    public void theTrailTypeFollowsTheLevel() throws Exception {
        // Expected types: a level above 100 gives 2, 100 gives 5, 50 gives 4 and 30 gives 3, while
        // 0 leaves no trail, checked here as 0.
        int[] levels = {101, 100, 50, 30, 0};
        int[] types = {2, 5, 4, 3, 0};
        Field type = Trail.class.getDeclaredField("type");
        type.setAccessible(true);
        for (int i = 0; i < levels.length; i++) {
            GameObject.bullets.removeAllElements();
            trails().removeAllElements();
            // The far actor keeps the missile flying through its single update.
            Missile.spawn(0, 0, false, (short) levels[i], 0, 1, 0, actorAt(1000, 1000));
            ((GameObject) GameObject.bullets.elementAt(0)).update();
            assertEquals(types[i], trails().isEmpty() ? 0 : type.getInt(trails().elementAt(0)));
        }
    }
}
