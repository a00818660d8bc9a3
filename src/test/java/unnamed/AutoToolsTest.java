/*
 * Drives the auto tools through the headless client and checks the lines the test server prints
 * for each request. All tests in a class share one client and one server, and expect skips lines
 * that do not match, so a check passes on the first matching line that follows the earlier ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class AutoToolsTest extends GameTest {
    @Test
    public void autoChatSendsTheSavedLinesInTurn() throws Exception {
        // The in-memory record store starts empty, so there are no saved lines yet.
        assertNull(RecordUtil.load("chat1", 1));
        SubMenuAction edit = new SubMenuAction(0);
        edit.execute();
        // Gives the display time to switch to the editor before it is read.
        Thread.sleep(300);
        TextBox editor = (TextBox) Display.getDisplay(GameMain.instance).getCurrent();
        editor.setString("mua kiếm\nbán nhẫn");
        edit.commandAction(new Command("Lưu", Command.OK, 1), editor);
        assertEquals("mua kiếm\nbán nhẫn", new String(RecordUtil.load("chat1", 1)));
        // With the lines saved, turning auto chat on makes the client send each line in order, and
        // turning it off again clears the flag.
        new ToggleAutoChatAction().execute();
        expect("chat mua kiếm");
        expect("chat bán nhẫn");
        new ToggleAutoChatAction().execute();
        assertEquals(false, AutoChatSender.enabled);
    }

    @Test
    public void autoUpXuSellsCardsEquipsAndSendsTheSlots() throws Exception {
        GameCanvas.ready = false;
        GameSettings.mapId = 70;
        Thread.sleep(1100);
        // Lines printed during the wait on map 70 are dropped so that the next check sees only
        // what follows.
        lines.clear();
        GameMain.menu.show(3);
        // Moving down once and firing runs the auto menu's second entry, which turns Auto Up Xu
        // on.
        press(-2, -5);
        assertEquals("* Auto Up Xu: ON", AutoUpXu.getStatus());
        Thread.sleep(500);
        new SendPacketAction().execute();
        assertEquals("send 102 4 4", lines.poll(5, TimeUnit.SECONDS));
        GameSettings.mapId = 1;
        GameMain.menu.show(3);
        // On map 1 the entry, toggled again, must produce the server lines below in this order:
        // sells, close, equips, requests and the gold amount.
        press(-2, -5, -2, -5);
        expect("sell 101");
        expect("sell 102");
        expect("close 0");
        expect("equip 103");
        expect("equip 104");
        expect("request 23 4 4");
        expect("request 12 0 0");
        expect("request 60 0 0");
        expect("gold 15000000");
        assertTrue(ChatLog.lines.contains("Đã bật auto Up Xu !"));
        GameMain.menu.show(3);
        // The next entry turns Auto Up Bột on and sets Up Xu's state back to 0.
        press(-2, -2, -5);
        assertEquals(0, AutoUpXu.state);
        assertEquals("* Auto Up Bột: ON", AutoPowderThread.getStatusLabel());
        expect("sell 101");
        expect("close 0");
        expect("item 105 4 0 0");
        expect("request 23 4 4");
        expect("request 0 0 0");
        expect("request 60 0 0");
        assertTrue(ChatLog.lines.contains("Đã bỏ đá khảm vui lòng kiểm tra lại hành trang"));
    }

    @Test
    public void autoPotionsUseOrBuyByHpMpAndGold() throws Exception {
        GameCanvas.ready = true;
        Character player = GameMain.gameScreen.player;
        // With both maxima at 250, 175 is 70% of HP and 125 is 50% of MP, the values at which the
        // test expects potions 94 and 96 to be used.
        player.maxHp = player.maxMp = 250;
        player.hp = 176;
        player.mp = 126;
        Thread.sleep(1100);
        lines.clear();
        expect("command 127");
        player.hp = 175;
        expect("use 94");
        player.hp = 176;
        player.mp = 125;
        expect("use 96");
    }
}
