/*
 * Keeps the zones the server lists for the current map and turns them into the zone menu. The
 * first menu request copies the zone vector into a cached Level, and later requests reuse that
 * array until cache is set back to null, even if new zone messages arrive. Each menu entry gets
 * its own Level over the shared array, holding its own index.
 */
package unnamed;

import java.util.Vector;

/** The zones of the current map as the server sent them, and the one at index. */
public final class Level {
    public static final Vector zones = new Vector();
    public static Level cache;
    public Zone[] infos;
    public Zone[] levels;
    public int index;

    Level(Zone[] zones, int index) {
        infos = levels = zones;
        this.index = index;
    }

    /** A zone: its id and name, and where the player stands in it. */
    public static final class Zone {
        public int id;
        public String name;
        public short spawnX;
        public short spawnY;
        public short spawnZ;
    }

    // The zone menu: an entry for each zone of the cached list, then the way back.
    static Vector menuItems() {
        if (cache == null) {
            Zone[] list = new Zone[zones.size()];
            zones.copyInto(list);
            cache = new Level(list, 0);
        }
        Vector items = new Vector();
        for (int i = 0; i < cache.infos.length; i++) {
            items.addElement(new MenuItem(cache.infos[i].name, new LoadLevelAction(new Level(cache.infos, i))));
        }
        items.addElement(new MenuItem("Quay lại", new ShowMenuAction(cache)));
        return items;
    }
}
