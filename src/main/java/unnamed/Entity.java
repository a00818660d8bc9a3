/*
 * Subclasses set x and y, draw themselves, and may override update to set finished when EffectPool
 * should drop them. The static tables give the cell size of each frame image, by id.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A short-lived drawing of the effect pool: a spark, a projectile, a drop or a floating text. */
public abstract class Entity {
    // cell size of each frame image, by image id
    public static final int[] cellWidth = new int[18];
    public static final int[] cellHeight = new int[18];
    public int x;
    public int y;
    public boolean finished;

    static {
        // Only ids 15 and 17 get a size; the others stay 0.
        cellWidth[15] = cellHeight[15] = 24;
        cellWidth[17] = cellHeight[17] = 16;
    }

    public void update() {
    }

    public abstract void draw(Graphics g);
}
