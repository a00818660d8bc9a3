/*
 * Holds the map id that the server's map message sets.
 */
package unnamed;

/** Settings of the session that the server sets. */
public final class GameSettings {
    public static int mapId;
}
