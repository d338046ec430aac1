package game;

/** One puff of a missile's trail; its type (2 to 5) is the sprite it is drawn with. */
public class Trail {
	public int age;
	private final int x;
	private final int y;
	private final int type;

	public Trail(int x, int y, int type){
		this.x = x;
		this.y = y;
		this.type = type;
	}

	public void update(){
		age++;
	}

	public void draw(GameGraphics g){
		// Anchor 3 is HCENTER | VCENTER, so x, y is the puff's centre.
		SpriteDrawer.draw(g, type, x, y, 0, 3);
	}
}
