package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HomingBullet extends Entity {
    private int diffX;
    private int diffY;
    private int angle;
    private int frame;
    private int targetX;
    private int targetY;
    private int itemType;
    private short speed;
    private short height;
    private short stepX;
    private short stepY;
    private GameObject target;
    private boolean reachedX;
    private boolean reachedY;
    private int distX;
    private int distY;
    private byte[] frameCycle = new byte[]{0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
    private byte frameIndex;

    public HomingBullet(int x, int y, GameObject target) {
        this.x = x;
        this.y = y;
        this.target = target;
        targetX = target.posX;
        targetY = target.posY;
        itemType = 17;
        speed = 12;
        targetY += 5;
        height = 1;
    }

    public final void draw(Graphics graphics) {
        if (DataUtil.getFrameImage(itemType) != null) {
            graphics.drawRegion(DataUtil.getFrameImage(itemType), 0, frame * Entity.cellHeight[itemType], Entity.cellWidth[itemType], Entity.cellHeight[itemType], 0, x, y, 3);
        }

    }

    // Moves toward the target each tick; on arrival shows the damage and applies the hit.
    public final void update() {
        ++frameIndex;
        if (frameIndex > frameCycle.length - 1) {
            frameIndex = 0;
        }

        frame = frameCycle[frameIndex];
        if (target != null) {
            targetX = target.posX;
            targetY = target.posY;
        }

        diffX = (short) (targetX - x);
        diffY = (short) (targetY - (height >> 1) - y);
        angle = GeometryUtil.angle(diffX, diffY);
        stepX = (short) (speed * GeometryUtil.cos(angle) >> 10);
        stepY = (short) (speed * GeometryUtil.sin(angle) >> 10);
        x += stepX;
        y += stepY;
        distX = GeometryUtil.abs(x - targetX);
        distY = GeometryUtil.abs(y - targetY);
        if (distX <= stepX) {
            x = (short) targetX;
            reachedX = true;
        }

        if (distY < stepY) {
            y = (short) targetY;
            reachedY = true;
        }

        if (reachedX && reachedY || GeometryUtil.distance(x, y, targetX, targetY) <= 10) {
            x = targetX;
            y = targetY;
            EffectPool.addHitEffect(x, y, 48);
            finished = true;
            GameMain.gameScreen.addFloatingText("-" + target.damage, 0, target.posX, target.posY + target.headOffset - 15, 1, -2);
            target.takeDamage();
        }

        if (x != targetX && y != targetY && GameMain.tick % 2 == 0) {
            EffectPool.addHitEffect(x, y - 5, 15);
        }

    }
}
