/*
 * Drives the game's menu screens with key and pointer input, then checks the requests the client
 * sends and the state it leaves behind. Each test opens a menu with GameMain.menu.show and steps
 * through it with press. Each outgoing request, a command with its fields joined by single spaces,
 * is matched through expect or lines.take(). Several checks poll or sleep, because the screens act
 * on input and data after the call returns. The last test calls CardScreen.split directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class ScreensTest extends GameTest {
    private final EffectRenderer screen = GameMain.gameScreen;

    /**
     * Runs before every test here, so each one starts with GameCanvas.ready false; StartTest shows
     * that it is true once login is done.
     */
    @Before
    public void quietPotions() {
        GameCanvas.ready = false;
    }

    @Test
    public void channelListMovesScrollsAndPicksRowsByY() throws Exception {
        GameMain.menu.show(2);
        press(-2, -5);
        ChannelScreen channel = ChannelScreen.instance;
        assertSame(channel, GameMain.currentScreen);
        // The first wrap loads the fonts, which takes seconds on a cold font cache.
        for (int i = 0; i < 500 && ((ChannelEntry) EffectRenderer.channels.lastElement()).lines == null; i++) {
            Thread.sleep(20);
        }
        // The channel screen has more rows than there are channels, so rows exist beyond the
        // channel entries.
        assertTrue(channel.entryCount > EffectRenderer.channels.size());
        press(-1, -2, -2);
        assertEquals(2, channel.selectedIndex);
        // A tap at y 82 leaves the selection on row 2, the row the keys already chose. The sleeps
        // give the screen time to act on the pointer events before the check.
        GameMain.canvas.pointerPressed(50, 82);
        GameMain.canvas.pointerReleased(50, 82);
        Thread.sleep(150);
        assertEquals(2, channel.selectedIndex);
        // A press at y 100, dragged to 130 and released there, ends with row 5 selected.
        GameMain.canvas.pointerPressed(50, 100);
        GameMain.canvas.pointerDragged(50, 130);
        Thread.sleep(150);
        GameMain.canvas.pointerReleased(50, 130);
        Thread.sleep(150);
        assertEquals(5, channel.selectedIndex);
        // Starting from row 5, entryCount down-steps would come back to row 5 if the list wrapped.
        // Ending on the last row shows that the selection stops at the end.
        for (int i = 0; i < channel.entryCount; i++) {
            press(-2);
        }
        assertEquals(channel.entryCount - 1, channel.selectedIndex);
        // paint must leave the Graphics origin where it found it, so that later drawing on the
        // same Graphics is not offset.
        Graphics g = Image.createImage(GameMain.screenWidth, GameMain.screenHeight).getGraphics();
        channel.paint(g);
        assertEquals(0, g.getTranslateX());
        assertEquals(0, g.getTranslateY());
        press(-6);
        assertSame(screen, GameMain.currentScreen);
    }

    @Test
    public void topUpSendsSerialCodeAndModeAndCloses() throws Exception {
        GameMain.menu.show(2);
        press(-2, -2, -2, -2, -2, -5);
        // Digits 1 and 2 go into the first field and 3, 4 and 5 into the next. The "34" that is
        // sent shows the -8 key removed the last digit. The trailing 0 here and the 1 below differ
        // only by which action opened the screen.
        press(49, 50, -2, 51, 52, 53, -8, -7);
        expect("card 12 34 0");
        // Sending clears the selected item and closes the screen.
        assertEquals("", PlayerInfo.getInstance().selectedItem);
        assertNull(GameCanvas.currentScreen);
        new ShowOtherTextAction(GameMain.canvas, "").execute();
        press(-7);
        // Two empty fields give the three spaces: "card", "", "" and "1" joined by single spaces.
        expect("card   1");
        new ShowTextAction(GameMain.canvas, "").execute();
        press(-6);
        // Opened by ShowTextAction, the screen closes on -6, and no line is checked for it.
        assertNull(GameCanvas.currentScreen);
    }

    @Test
    public void zoneChoiceSendsTheLevelAndTheAnswerSetsTheMap() throws Exception {
        GameMain.menu.show(4);
        press(-1, -5);
        // This choice in the zone menu switches the menu to mode 2 instead of sending a request.
        assertEquals(2, GameMain.menu.mode);
        GameMain.menu.show(4);
        press(-2, -5);
        expect("level 12 1");
        // The spawn point and level index are already set right after the request. mapId changes
        // later, so it is polled for up to one second (50 × 20 ms).
        assertEquals(120, screen.player.spawnX);
        assertEquals(1, screen.player.spawnZ);
        assertEquals(1, LevelState.currentIndex);
        for (int i = 0; i < 50 && GameSettings.mapId != 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, GameSettings.mapId);
        GameMain.menu.show(4);
        press(-5);
        expect("level 21 1");
    }

    @Test
    public void teleportSendsThePointsValuesAndShowsItsName() throws Exception {
        GameMain.menu.show(5);
        press(-2, -5);
        expect("request 2 40 60");
        // The teleport request carries the point's values, and the point's name becomes
        // EffectRenderer.selectedName.
        assertEquals("Rừng", EffectRenderer.selectedName);
    }

    @Test
    public void tradeWithTheFocusOpensAndCancels() throws Exception {
        press(-5, -5);
        // The request names the focused character held in screen.tradeTarget. The loop polls
        // tradeOpen for up to one second, and then tradeReady is checked.
        expect("trade " + screen.tradeTarget.name);
        for (int i = 0; i < 50 && !EffectRenderer.tradeOpen; i++) {
            Thread.sleep(20);
        }
        assertTrue(EffectRenderer.tradeReady);
        GameMain.menu.show(2);
        press(-1, -5);
        expect("cancel");
        // Cancelling closes the trade and leaves the menu in mode 1, aimed at the same target.
        assertFalse(EffectRenderer.tradeOpen);
        assertEquals(1, GameMain.menu.mode);
        assertSame(screen.tradeTarget, GameMain.menu.target);
    }

    @Test
    public void menuEntriesSendTheirRequests() throws Exception {
        GameMain.menu.show(2);
        press(-1, -1, -1, -5);
        expect("open 6");
        GameMain.menu.show(2);
        press(-1, -1, -5);
        expect("send 102 4 4");
        GameMain.menu.show(2);
        press(-1, -5);
        // One menu entry sends eleven command lines, which must arrive in this order, repeats
        // included.
        String[] sequence = {"117", "117", "119", "121", "121", "121", "121", "123", "123", "123", "125"};
        for (int i = 0; i < sequence.length; i++) {
            assertEquals("command " + sequence[i], lines.take());
        }
    }

    @Test
    public void splitKeepsEmptyTokensAndTheLastOne() {
        // Empty tokens between two separators are kept.
        assertArrayEquals(new String[] {"a", "", "b"}, CardScreen.split("a,,b", ","));
        // A trailing separator adds no empty last token.
        assertArrayEquals(new String[] {"a", "b"}, CardScreen.split("a,b,", ","));
        // A separator of several characters is matched whole, so neither the space in "b c" nor a
        // single tab splits the string.
        assertArrayEquals(new String[] {"a", "b c"}, CardScreen.split("a\t\tb c", "\t\t"));
    }
}
