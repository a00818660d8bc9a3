/*
 * startApp builds everything once. The canvas comes first, so its size is known to the screens.
 * The game screen, the menu and the connection follow, and only then is the canvas shown and its
 * loop thread started. Other classes reach these pieces through the static fields, and the loop
 * reads gameScreen and menu from its first tick.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/** The MIDlet: starts the canvas, the game screen and its menu, and the connection to the server. */
public final class GameMain extends MIDlet {
    public static GameMain instance;
    public static GameCanvas canvas;
    public static EffectRenderer gameScreen;
    public static Screen currentScreen;
    public static MenuManager menu;
    // key states by index: digits 0-9, 12 left soft key, 13 right soft key
    public static final boolean[] keyStates = new boolean[14];
    public static int tick;
    public static final Random random = new Random();
    public static int screenWidth;
    public static int screenHeight;
    public static int pointerX;
    public static int pointerY;
    public static int pointerDownX;
    public static int pointerDownY;
    public static boolean pointerDown;
    public static boolean pointerReleased;

    protected final void startApp() {
        // startApp can run again after a pause; the canvas check keeps a second loop and
        // connection from starting.
        if (canvas != null) {
            return;
        }
        instance = this;
        canvas = new GameCanvas();
        screenWidth = canvas.getWidth();
        screenHeight = canvas.getHeight();
        gameScreen = new EffectRenderer();
        gameScreen.onShow();
        menu = MenuManager.getInstance();
        NetworkSender.getInstance().connect();
        Display.getDisplay(this).setCurrent(canvas);
        // The loop starts last, after every static field it reads is set.
        new Thread(canvas).start();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }

    public static void closeScreen() {
        currentScreen.onExit();
    }

    public static void refreshScreen() {
        canvas.repaint();
    }

    // The player's hp and mp bars, level and gold along the top of the screen.
    public static void drawHud(Graphics g) {
        Character player = gameScreen.player;
        g.setColor(0x600000);
        g.fillRect(2, 2, 50, 4);
        g.fillRect(2, 8, 50, 4);
        g.setColor(0xff3030);
        // A max of 0 draws an empty bar instead of dividing by zero; hp 30 of 120 fills 50 * 30 /
        // 120 = 12 pixels.
        g.fillRect(2, 2, player.maxHp > 0 ? 50 * player.hp / player.maxHp : 0, 4);
        g.setColor(0x3060ff);
        g.fillRect(2, 8, player.maxMp > 0 ? 50 * player.mp / player.maxMp : 0, 4);
        Fonts.smallFont.draw(g, "Lv " + player.getLevel() + "  " + player.gold, 56, 0, 0);
    }

    public static boolean isInside(int x, int y, int w, int h) {
        // The left and top edges count as inside; the right and bottom edges don't.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }
}
