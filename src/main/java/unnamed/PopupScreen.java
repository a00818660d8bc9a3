/*
 * Shows a full-screen notice. When its mode is 0 or higher, a card form of two numeric fields
 * appears below the text, and keys and ticks go to the CardScreen built over those fields. The
 * right soft key sends the fields with the mode and closes the notice, while Screen handles the
 * left soft key.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A notice over the game: a title and its text and, for a top-up (mode 0 or 1), the card form. */
public final class PopupScreen extends Screen {
    private final int mode;
    private final String title;
    private final String[] lines;
    private MenuButton serial;
    private MenuButton code;
    private CardScreen card;

    PopupScreen(GameCanvas canvas, int mode, String text, String title) {
        this.mode = mode;
        this.title = title;
        lines = Fonts.smallFont.wrap(text, GameMain.screenWidth - 30);
        if (mode >= 0) {
            serial = new MenuButton(10, 40);
            code = new MenuButton(10, 75);
            serial.selected = true;
            card = new CardScreen(canvas, serial, code);
        }
    }

    public final void update() {
        if (card != null) {
            card.update();
        }
    }

    public final void handleKey(int key) {
        if (card != null) {
            card.handleKey(key);
        }
    }

    // The right soft key sends the card to the server: serial, code and the notice's mode.
    public final void handleInput() {
        super.handleInput();
        if (card != null && GameCanvas.isPressed(13)) {
            NetworkSender.getInstance().sendCard(serial.value, code.value, mode);
            GameCanvas.currentScreen = null;
        }
    }

    public final void paint(Graphics g) {
        DataUtil.drawFrame(g, 0, 0, GameMain.screenWidth, GameMain.screenHeight);
        Fonts.bigFont.draw(g, title, GameMain.screenWidth / 2, 9, 2);
        for (int i = 0; i < lines.length; i++) {
            Fonts.smallFont.draw(g, lines[i], 15, 30 + i * 12, 0);
        }
        if (card != null) {
            g.translate(10, 30 + lines.length * 12);
            card.paint(g);
            // Undoing the current translation, rather than the values given, returns to the origin
            // whatever card.paint left. The clip is then reset so the send label and super.paint
            // draw across the whole screen.
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
            Fonts.font.draw(g, "Gửi", GameMain.screenWidth - 2, GameMain.screenHeight - 16, 1);
        }
        super.paint(g);
    }
}
