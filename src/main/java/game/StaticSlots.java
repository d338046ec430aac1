/*
 * Declares placeholder classes for Static slot numbers, and each one's cinitclone and clears do
 * nothing. The numbers skipped between them are those that classes pass to Static.regClass in
 * their static initializers.
 */
package game;

/* Placeholders for the slots of Static that no class of this program registers: each rebuilds and
 * drops nothing. */

final class StaticSlot0 { static void cinitclone(){} static void clears(){} }
final class StaticSlot1 { static void cinitclone(){} static void clears(){} }
final class StaticSlot2 { static void cinitclone(){} static void clears(){} }
final class StaticSlot3 { static void cinitclone(){} static void clears(){} }
/**
 * 4 is skipped here because Actor registers slot 4.
 */
final class StaticSlot5 { static void cinitclone(){} static void clears(){} }
final class StaticSlot6 { static void cinitclone(){} static void clears(){} }
final class StaticSlot7 { static void cinitclone(){} static void clears(){} }
final class StaticSlot8 { static void cinitclone(){} static void clears(){} }
/**
 * WorkerThread registers 9, the first of the numbers skipped before 12.
 */
final class StaticSlot12 { static void cinitclone(){} static void clears(){} }
/**
 * 13 is skipped because MissileTest clears and rebuilds Missile's trails through slot 13.
 */
final class StaticSlot14 { static void cinitclone(){} static void clears(){} }
final class StaticSlot15 { static void cinitclone(){} static void clears(){} }
final class StaticSlot16 { static void cinitclone(){} static void clears(){} }
final class StaticSlot17 { static void cinitclone(){} static void clears(){} }
final class StaticSlot18 { static void cinitclone(){} static void clears(){} }
final class StaticSlot19 { static void cinitclone(){} static void clears(){} }
final class StaticSlot21 { static void cinitclone(){} static void clears(){} }
final class StaticSlot22 { static void cinitclone(){} static void clears(){} }
final class StaticSlot23 { static void cinitclone(){} static void clears(){} }
final class StaticSlot24 { static void cinitclone(){} static void clears(){} }
/**
 * 25 is skipped because its slot holds GameObject.bullets, which MissileTest checks by clearing
 * and rebuilding it.
 */
final class StaticSlot26 { static void cinitclone(){} static void clears(){} }
final class StaticSlot27 { static void cinitclone(){} static void clears(){} }
/**
 * MainCanvas registers 28.
 */
final class StaticSlot29 { static void cinitclone(){} static void clears(){} }
final class StaticSlot30 { static void cinitclone(){} static void clears(){} }
final class StaticSlot31 { static void cinitclone(){} static void clears(){} }
final class StaticSlot33 { static void cinitclone(){} static void clears(){} }
final class StaticSlot34 { static void cinitclone(){} static void clears(){} }
final class StaticSlot35 { static void cinitclone(){} static void clears(){} }
final class StaticSlot36 { static void cinitclone(){} static void clears(){} }
/**
 * GameMidlet registers 37.
 */
final class StaticSlot38 { static void cinitclone(){} static void clears(){} }
final class StaticSlot39 { static void cinitclone(){} static void clears(){} }
/**
 * Assets registers 40.
 */
final class StaticSlot41 { static void cinitclone(){} static void clears(){} }
final class StaticSlot42 { static void cinitclone(){} static void clears(){} }
final class StaticSlot43 { static void cinitclone(){} static void clears(){} }
final class StaticSlot44 { static void cinitclone(){} static void clears(){} }
final class StaticSlot45 { static void cinitclone(){} static void clears(){} }
final class StaticSlot46 { static void cinitclone(){} static void clears(){} }
/**
 * GameGraphics registers 47.
 */
final class StaticSlot48 { static void cinitclone(){} static void clears(){} }
final class StaticSlot49 { static void cinitclone(){} static void clears(){} }
final class StaticSlot50 { static void cinitclone(){} static void clears(){} }
/**
 * MathUtil registers 51.
 */
final class StaticSlot52 { static void cinitclone(){} static void clears(){} }
/**
 * SpriteDrawer registers 53.
 */
final class StaticSlot54 { static void cinitclone(){} static void clears(){} }
final class StaticSlot55 { static void cinitclone(){} static void clears(){} }
final class StaticSlot56 { static void cinitclone(){} static void clears(){} }
final class StaticSlot57 { static void cinitclone(){} static void clears(){} }
final class StaticSlot58 { static void cinitclone(){} static void clears(){} }
final class StaticSlot59 { static void cinitclone(){} static void clears(){} }
