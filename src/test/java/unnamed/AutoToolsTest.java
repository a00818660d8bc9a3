package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class AutoToolsTest extends GameTest {
    @Test
    public void autoChatSendsTheSavedLinesInTurn() throws Exception {
        assertNull(RecordUtil.load("chat1", 1));
        SubMenuAction edit = new SubMenuAction(0);
        edit.execute();
        Thread.sleep(300);
        TextBox editor = (TextBox) Display.getDisplay(GameMain.instance).getCurrent();
        editor.setString("mua kiếm\nbán nhẫn");
        edit.commandAction(new Command("Lưu", Command.OK, 1), editor);
        assertEquals("mua kiếm\nbán nhẫn", new String(RecordUtil.load("chat1", 1)));
        new ToggleAutoChatAction().execute();
        expect("chat mua kiếm");
        expect("chat bán nhẫn");
        new ToggleAutoChatAction().execute();
        assertEquals(false, AutoChatSender.enabled);
    }

    @Test
    public void autoUpXuSellsCardsEquipsAndSendsTheSlots() throws Exception {
        GameMain.menu.show(3);
        press(-2, -5);
        assertEquals("* Auto Up Xu: ON", AutoUpXu.getStatus());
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
        Character player = GameMain.gameScreen.player;
        player.hp = 700;
        expect("use 94");
        player.hp = 701;
        player.mp = 200;
        expect("use 96");
        player.mp = 201;
        expect("command 127");
    }
}
