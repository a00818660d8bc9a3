package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BouncingItem extends Entity {
    private int speedX;
    private int speedY;
    private int bounce;
    private int groundY;
    private int delay;
    private int[] groundOffsets;
    private int[] delayChoices;

    public BouncingItem(int x, int y) {
        groundOffsets = new int[]{-10, 12, 0};
        delayChoices = new int[]{0, 1};
        this.x = x;
        this.y = y;
        speedX = DataUtil.randomRange(-1, 3);
        bounce = DataUtil.randomRange(5, 10);
        groundY = y + groundOffsets[Math.abs(GameMain.random.nextInt() % groundOffsets.length)];
        delay = delayChoices[GeometryUtil.abs(GameMain.random.nextInt() % delayChoices.length)];
    }

    public final void draw(Graphics graphics) {
        Image image;
        if ((image = DataUtil.getImage(60)) != null) {
            graphics.drawImage(image, x, y, 3);
        }

    }

    // Falls and bounces on the ground line, each bounce a third as high, until it settles.
    public final void update() {
        if (delay >= 0) {
            --delay;
        }

        if (delay < 0) {
            x += speedX;
            y += speedY;
            if (speedY < 10) {
                speedY += 2;
            }

            if (y >= groundY) {
                speedY = -bounce;
                bounce /= 3;
            }

            if (bounce <= 2) {
                speedX = 0;
                finished = true;
            }

        }
    }
}
