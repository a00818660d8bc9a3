/*
 * Base of the full screens. Subclasses override update, handleKey, handleInput and paint, and call
 * the super versions so that the left soft key runs and its label is drawn. onShow makes the
 * screen GameMain's current one, and onExit hands that role back to the game screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A full screen of the client; the current one gets the keys and is painted first. */
public abstract class Screen {
    public MenuItem leftKey;
    public boolean needsRefresh;

    public void onShow() {
        GameMain.currentScreen = this;
    }

    public void onExit() {
        GameMain.gameScreen.onShow();
    }

    public void update() {
    }

    // The left soft key runs the screen's left command.
    public void handleInput() {
        if (leftKey != null && GameCanvas.isPressed(12)) {
            leftKey.action.execute();
        }
    }

    public void handleKey(int key) {
    }

    public void paint(Graphics g) {
        if (leftKey != null) {
            Fonts.font.draw(g, leftKey.label, 2, GameMain.screenHeight - 16, 0);
        }
    }
}
