package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FrameSprite extends Entity {
    private int frame;

    public FrameSprite(int x, int y, int frame, int unused1, int unused2, int unused3, boolean unusedFlag1, boolean unusedFlag2) {
        this.x = x;
        this.y = y;
        this.frame = frame;
    }

    // Drawn only on even ticks, so the sprite blinks.
    public final void draw(Graphics graphics) {
        if (GameMain.tick % 2 == 0) {
            graphics.drawRegion(DataUtil.getIndicatorImage(), 0, this.frame * 24, 39, 24, 0, this.x, this.y, 3);
        }

    }
}
