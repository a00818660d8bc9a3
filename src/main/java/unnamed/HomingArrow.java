package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HomingArrow extends Entity {
    private int targetX;
    private int targetY;
    private int speed;
    private int stepX;
    private int stepY;
    private int angle;
    private int kind;
    private int mode;
    private GameObject target;
    private int diffX;
    private int diffY;
    private int targetHeight;
    private int frameIndex;

    // The arrow starts off to one side of the target, chosen by kind; mode selects the sprite.
    public HomingArrow(GameObject target, int kind, int mode, int speed) {
        this.target = target;
        this.kind = kind;
        if (kind == 0) {
            x = target.posX - (mode == 0 ? 100 : 20);
            y = target.posY - 100 - (mode == 0 ? 0 : 100);
            targetX = target.posX + (mode == 0 ? 0 : -20);
        } else if (kind == 1) {
            x = target.posX + (mode == 0 ? 100 : -10);
            y = target.posY - 100 - (mode == 0 ? 0 : 100);
            targetX = target.posX + (mode == 0 ? 0 : -10);
        } else if (kind == 2) {
            x = target.posX + (mode == 0 ? 100 : 10);
            y = target.posY + (mode == 0 ? 100 : -200);
            targetX = target.posX + (mode == 0 ? 0 : 10);
        } else {
            x = target.posX - (mode == 0 ? 100 : 20);
            y = target.posY + (mode == 0 ? 100 : -200);
            targetX = target.posX + (mode == 0 ? 0 : 20);
        }

        targetY = target.posY;
        this.mode = mode;
        angle = GeometryUtil.angle(x - target.posX, target.posY - (target.height >> 1) - y);
        this.speed = speed;
        stepX = speed * GeometryUtil.cos(angle) >> 10;
        stepY = speed * GeometryUtil.sin(angle) >> 10;
        targetHeight = target.height;
    }

    public final void update() {
        if (target != null) {
            if (kind == 0) {
                targetX = target.posX + (mode == 0 ? -4 : -20);
                targetY = target.posY;
            } else if (kind == 1) {
                targetX = target.posX + (mode == 0 ? 8 : -10);
                targetY = target.posY;
            } else if (kind == 2) {
                targetX = target.posX + (mode == 0 ? 4 : 10);
                targetY = target.posY;
            } else {
                targetX = target.posX + (mode == 0 ? -8 : 20);
                targetY = target.posY;
            }
        }

        diffX = targetX - x;
        diffY = targetY - (targetHeight >> 1) - y;
        angle = GeometryUtil.angle(diffX, diffY);
        stepX = speed * GeometryUtil.cos(angle) >> 10;
        stepY = speed * GeometryUtil.sin(angle) >> 10;
        x += stepX;
        y += stepY;
        EffectPool.addHitEffect(x, y, mode == 0 ? 32 : 29);
        if (DataUtil.overlaps(x - 20, x + 20, targetX - targetHeight / 2, targetX + targetHeight / 2, y - 20, y + 20, targetY - targetHeight / 2, targetY + targetHeight / 2)) {
            EffectPool.addHitEffect(targetX, targetY - 10, mode == 0 ? 38 : 30);
            EffectPool.effects.removeElement(this);
            if (target != null) {
                int damage = target.damage;
                target.takeDamage();
                GameMain.gameScreen.addFloatingText("-" + damage, 0, target.posX, target.posY + target.headOffset - 15, 1, -2);
            }
        }

        if (mode != 1) {
            if (kind == 0) {
                frameIndex = 0;
            } else if (kind == 1) {
                frameIndex = 2;
            } else if (kind == 3) {
                frameIndex = 1;
            } else {
                frameIndex = 7;
            }
        }

    }

    public final void draw(Graphics graphics) {
        if (mode == 1) {
            if (DataUtil.getFrameImage(4) != null) {
                graphics.drawRegion(DataUtil.getFrameImage(4), 0, 0, 24, 24, 5, x, y, 3);
            }
        } else if (DataUtil.getImage(31) != null) {
            graphics.drawRegion(DataUtil.getImage(31), 0, 0, 20, 20, frameIndex, x, y, 3);
        }

    }
}
