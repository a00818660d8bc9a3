/*
 * Wraps a bag entry; getAll hands out the shared bag vector itself, which the server's bag
 * messages fill, not a copy.
 */
package unnamed;

import java.util.Vector;

/** An item in the player's bag: its own id and the id of its template. */
public final class InventoryItem {
    public final int id;
    public final short templateId;

    InventoryItem(int id, int templateId) {
        this.id = id;
        this.templateId = (short) templateId;
    }

    public static Vector getAll() {
        return PlayerInfo.bagItems;
    }
}
