package game;

/** A fixed point that a missile flies to; reached turns true when one arrives. */
public class TargetPoint {
	public int x;
	public int y;
	/**
	 * Nothing here sets it back to false once a missile arrives.
	 */
	public boolean reached;
}
