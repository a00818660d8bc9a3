/*
 * Holds the index of the zone last asked for.
 */
package unnamed;

/** The zone last asked for. */
public final class LevelState {
    public static int currentIndex;
}
