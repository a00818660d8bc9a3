/*
 * Pairs a label with the Action that runs when it is chosen.
 */
package unnamed;

/** One entry of a menu or a soft key: its label and the action it runs. */
public final class MenuItem {
    public final String label;
    public final Action action;

    public MenuItem(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
