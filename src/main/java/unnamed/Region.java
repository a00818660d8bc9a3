/*
 * Keeps a region's position, narrowed to short, and its size; the id is taken but not kept.
 */
package unnamed;

/** A piece of an effect's image: where it lies and its size. */
public final class Region {
    public final short x;
    public final short y;
    public final int width;
    public final int height;

    Region(int id, int x, int y, int width, int height) {
        this.x = (short) x;
        this.y = (short) y;
        this.width = width;
        this.height = height;
    }
}
