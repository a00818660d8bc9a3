/*
 * The loop thread ticks about 20 times a second. Each tick bumps the tick count, updates the
 * world, and gives input to the notice, else the menu, else the current screen. It also uses the
 * cards every 20 ticks, counts the message down and repaints. A key event goes straight to the top
 * screen's handleKey, then sets a key state that isPressed reads and clears. Painting draws the
 * current screen, the menu, any notice and the message box, in that order.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The canvas and its loop: keys and pointer in, the world and the screens out, 20 ticks a second. */
public final class GameCanvas extends Canvas implements Runnable {
    // key state index of key codes -1 to -7: the arrows, fire, the soft keys
    private static final int[] CODE_KEYS = {2, 8, 4, 6, 5, 12, 13};
    public static boolean ready;
    // the notice over the current screen, or null
    public static Screen currentScreen;
    private static String message;
    private static int messageTicks;

    GameCanvas() {
        setFullScreenMode(true);
    }

    // Reads a key state and clears it, so each press acts once.
    public static boolean isPressed(int key) {
        // A key counts once however long it is held: only keyPressed sets the state, and the first
        // read clears it.
        boolean pressed = GameMain.keyStates[key];
        GameMain.keyStates[key] = false;
        return pressed;
    }

    // A waiting message stays until the next one replaces it; others go after two seconds.
    public static void showMessage(String text, boolean wait) {
        message = text;
        // -1 never reaches 0 in the countdown, so the message stays; 40 ticks at 50 ms is two
        // seconds.
        messageTicks = wait ? -1 : 40;
    }

    public static void showNotice(GameCanvas canvas, int mode, String text, String title) {
        PopupScreen notice = new PopupScreen(canvas, mode, text, title);
        // The notice's left key closes it through ResetStateAction.
        notice.leftKey = new MenuItem("Đóng", new ResetStateAction(notice));
        currentScreen = notice;
    }

    public final void keyPressed(int code) {
        (currentScreen != null ? currentScreen : GameMain.currentScreen).handleKey(code);
        // Codes 48 to 57 (the digits 0 to 9) map to indices 0 to 9, and codes -1 to -7 map through
        // CODE_KEYS, so -5 gives index 5; any other code gives -1 and sets nothing.
        int key = code >= 48 && code <= 57 ? code - 48 : code <= -1 && code >= -7 ? CODE_KEYS[-code - 1] : -1;
        // Over a notice the digits type into its form.
        if (key >= 0 && (currentScreen == null || code < 48)) {
            GameMain.keyStates[key] = true;
        }
    }

    protected final void pointerPressed(int x, int y) {
        // A press records both the start point and the current point.
        GameMain.pointerDownX = GameMain.pointerX = x;
        GameMain.pointerDownY = GameMain.pointerY = y;
        GameMain.pointerDown = true;
    }

    protected final void pointerDragged(int x, int y) {
        GameMain.pointerX = x;
        GameMain.pointerY = y;
    }

    protected final void pointerReleased(int x, int y) {
        // The release position becomes the current pointer before the release flags are set.
        pointerDragged(x, y);
        GameMain.pointerDown = false;
        GameMain.pointerReleased = true;
    }

    // The world moves on under the menu and notices; the top layer takes the keys.
    public final void run() {
        while (true) {
            GameMain.tick++;
            GameMain.gameScreen.update();
            if (currentScreen != null) {
                currentScreen.update();
                currentScreen.handleInput();
            } else if (!GameMain.menu.handleInput()) {
                GameMain.currentScreen.handleInput();
            }
            if (GameMain.tick % 20 == 0) {
                CardScreen.autoUse();
            }
            if (messageTicks > 0 && --messageTicks == 0) {
                message = null;
            }
            repaint();
            try {
                // The sleep sets the pace, but the tick's own work adds to the 50 ms, so ticks run
                // a little slower than 20 a second.
                Thread.sleep(50L);
            } catch (InterruptedException e) {
            }
        }
    }

    protected final void paint(Graphics g) {
        GameMain.currentScreen.paint(g);
        GameMain.menu.paint(g);
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        if (message != null) {
            // A box 24 high, centred vertically, with a 10-pixel margin on each side.
            DataUtil.drawFrame(g, 10, GameMain.screenHeight / 2 - 12, GameMain.screenWidth - 20, 24);
            Fonts.font.draw(g, message, GameMain.screenWidth / 2, GameMain.screenHeight / 2 - 8, 2);
        }
    }
}
