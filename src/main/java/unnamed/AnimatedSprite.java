package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends Entity
{
	private int tick;
	private int frame;
	private byte sequence;
	private static byte[] sprites = { 15 };

	private static final byte[][] frames = { { 0, 1, 2, 1, 0, 1, 2, 0 } };

	public AnimatedSprite(int x, int y, int frame)
	{
		this.x = x;
		this.y = y;

		this.sequence = 0;
	}

	public final void draw(Graphics g)
	{
		// The source y is the frame value times the cell height, so frame 2 starts two cells down.
		// Anchor 33 is HCENTER|BOTTOM, which puts (x, y) at the bottom centre.
		DataUtil.drawSprite(g, sprites[this.sequence], 0, frames[this.sequence][this.frame] * Entity.cellHeight[sprites[this.sequence]], Entity.cellWidth[sprites[this.sequence]], Entity.cellHeight[sprites[this.sequence]], this.x, this.y, 33);
	}
	 public final void update() {
    this.tick += 1;
    // The frame advances every second tick, so the eight-step sequence lasts 16 ticks before it
    // wraps to 0 and sets finished.
    if (this.tick % 2 == 0) {
      this.frame += 1;
      if (this.frame >= frames[this.sequence].length) {
        this.frame = 0;

        finished= true;
      }
    }
	}
}
