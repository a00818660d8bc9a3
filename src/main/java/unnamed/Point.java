/*
 * Holds an unchanging x, y pair in world coordinates.
 */
package unnamed;

/** A point of the world, such as a waypoint of the pet's trail. */
public final class Point {
    public final int x;
    public final int y;

    Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
