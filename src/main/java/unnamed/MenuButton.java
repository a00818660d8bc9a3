/*
 * Edits and draws one numeric field: update counts ticks for the cursor blink, handleKey edits
 * while selected, and paint draws the box.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A text field of a form: digits type into it while it is selected, the clear key deletes. */
public final class MenuButton {
    public boolean selected;
    public String value = "";
    private final int x;
    private final int y;
    private int blink;

    MenuButton(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void update() {
        blink++;
    }

    public final void handleKey(int key) {
        if (!selected) {
            return;
        }
        // Key codes 48 to 57 are the characters '0' to '9', and -8 deletes only while there is
        // something to delete.
        if (key >= 48 && key <= 57) {
            value += (char) key;
        } else if (key == -8 && value.length() > 0) {
            value = value.substring(0, value.length() - 1);
        }
    }

    public final void paint(Graphics g) {
        g.setColor(selected ? 0xffffff : 0x808080);
        g.drawRect(x, y, 120, 18);
        // The bar shows while blink / 5 is even, so it is on for five updates and off for five.
        Fonts.font.draw(g, value + (selected && blink / 5 % 2 == 0 ? "|" : ""), x + 3, y + 2, 0);
    }
}
