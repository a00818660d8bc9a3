/*
 * A row of an item list, made from a label, its handler and the item.
 */
package unnamed;

/** A row of an item list: its label, its handler and its item. */
final class ListEntry {
    ListEntry(String label, ListHandler handler, InventoryItem item) {
    }
}
