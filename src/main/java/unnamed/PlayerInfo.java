/*
 * Holds the shared bag vector that the server's bag messages fill; clear empties it and forgets
 * the selected form value.
 */
package unnamed;

import java.util.Vector;

/** The player's bag as the server sent it, and the form value last selected. */
public final class PlayerInfo {
    private static final PlayerInfo instance = new PlayerInfo();
    public static final Vector bagItems = new Vector();
    public String selectedItem;

    public static PlayerInfo getInstance() {
        return instance;
    }

    public final void clear() {
        bagItems.removeAllElements();
        selectedItem = null;
    }
}
