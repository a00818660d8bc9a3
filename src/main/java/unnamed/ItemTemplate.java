/*
 * Holds an item kind's name, which DataUtil.templates keeps by template id.
 */
package unnamed;

/** What the server says an item kind is called. */
public final class ItemTemplate {
    public final String name;

    ItemTemplate(String name) {
        this.name = name;
    }
}
