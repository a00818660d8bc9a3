/*
 * Shared state of the auto tools: their item list and current item.
 */
package unnamed;

import java.util.Vector;

/** The items an auto tool is working through, and the one at hand. */
public final class ItemBag {
    public static Vector items;
    public static InventoryItem current;
}
