/*
 * Integer trigonometry for world coordinates, with results truncated toward zero, so sin(90) and
 * cos(0) give 1024 and sin(0) gives 0.
 */
package unnamed;

/** Integer geometry of the world: angles in degrees, sine and cosine scaled by 1024. */
public final class GeometryUtil {
    public static int sin(int degrees) {
        return (int) (Math.sin(Math.toRadians(degrees)) * 1024);
    }

    public static int cos(int degrees) {
        return (int) (Math.cos(Math.toRadians(degrees)) * 1024);
    }

    // The direction of (dx, dy), y pointing down as on the screen.
    public static int angle(int dx, int dy) {
        // atan2 gives -180 to 180 degrees, and with y pointing down, angle(0, 1) is 90, straight
        // down the screen.
        return (int) Math.toDegrees(Math.atan2(dy, dx));
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        // Squares are taken in double so that large deltas do not overflow int; distance(0, 0, 3,
        // 4) is 5.
        return (int) Math.sqrt((double) (x1 - x2) * (x1 - x2) + (double) (y1 - y2) * (y1 - y2));
    }

    public static int magnitude(int value) {
        return abs(value);
    }

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }
}
