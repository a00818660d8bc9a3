/*
 * Handles a row of an item list, made from the owning screen, the item and the row's index.
 */
package unnamed;

/** The handler of an item list row. */
final class ListHandler {
    ListHandler(Screen owner, InventoryItem item, int index) {
    }
}
