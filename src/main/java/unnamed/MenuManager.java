/*
 * Keeps one shared menu that draws over the current screen and takes the keys while it is visible.
 * Callers open it with a list of items or with a mode, and for a mode the game screen builds the
 * items. handleInput moves the selection, runs an entry and may reopen the menu by mode.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The menu over the screens. Modes: 1 a character's menu, 2 the game menu, 3 the auto menu,
 * 4 zones, 5 teleport points, 6 the skill panel's commands. 2/8 move, 5 or the left soft key run
 * the entry, the right soft key closes. An entry that sets a mode shows that menu again.
 */
public final class MenuManager {
    private static final MenuManager instance = new MenuManager();
    public int mode;
    public GameObject target;
    private Vector items = new Vector();
    private int selected;
    private boolean visible;

    public static MenuManager getInstance() {
        return instance;
    }

    public final void show(Vector items, int mode) {
        this.items = items;
        this.mode = mode;
        selected = 0;
        visible = true;
    }

    public final void show(int mode) {
        // The items come from the game screen for that mode, so each call rebuilds them.
        show(GameMain.gameScreen.menuItems(mode), mode);
    }

    public final void show() {
        show(2);
    }

    public final void open(GameObject target, int x, int y) {
        this.target = target;
        show(1);
    }

    public final void close() {
        visible = false;
    }

    // False while the menu is closed, leaving the keys to the screen.
    final boolean handleInput() {
        if (!visible) {
            return false;
        }
        int count = items.size();
        if (GameCanvas.isPressed(2) && count > 0) {
            // Up and down wrap around: with 3 entries, up from 0 gives (0 + 3 - 1) % 3 = 2.
            selected = (selected + count - 1) % count;
        }
        if (GameCanvas.isPressed(8) && count > 0) {
            selected = (selected + 1) % count;
        }
        if (GameCanvas.isPressed(13)) {
            visible = false;
        } else if ((GameCanvas.isPressed(5) | GameCanvas.isPressed(12)) && count > 0) {
            visible = false;
            // Mode is cleared before the action runs, so a nonzero mode afterwards means the
            // action chose a menu; if the action did not show one itself, that mode's menu is
            // built and shown.
            mode = 0;
            ((MenuItem) items.elementAt(selected)).action.execute();
            if (mode != 0 && !visible) {
                show(mode);
            }
        }
        // Returning true while visible keeps this tick's keys from the screen below.
        return true;
    }

    final void paint(Graphics g) {
        if (!visible) {
            return;
        }
        // The box is centred vertically: 3 entries on a 320-pixel screen give top = (320 - 48) / 2
        // - 4 = 132 and a height of 56.
        int top = (GameMain.screenHeight - items.size() * 16) / 2 - 4;
        DataUtil.drawFrame(g, 10, top, GameMain.screenWidth - 20, items.size() * 16 + 8);
        for (int i = 0; i < items.size(); i++) {
            if (i == selected) {
                DataUtil.fillHighlight(g, 12, top + 4 + i * 16, GameMain.screenWidth - 24, 16);
            }
            Fonts.font.draw(g, ((MenuItem) items.elementAt(i)).label, 16, top + 5 + i * 16, 0);
        }
    }
}
