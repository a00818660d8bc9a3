/*
 * Checks that the client holds the login data once it is connected: the game screen is current,
 * the player has the name, level, HP and gold shown, the bag holds five items with the trading
 * card first, and the map is 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {
    @Test
    public void loginDataLandsInThePlayerAndTheBag() throws Exception {
        expect("connected");
        assertTrue(GameCanvas.ready);
        assertSame(GameMain.gameScreen, GameMain.currentScreen);
        Character player = GameMain.gameScreen.player;
        assertEquals("Người chơi", player.name);
        assertEquals(40, player.getLevel());
        assertEquals(1000, player.maxHp);
        assertEquals(25000000, player.gold);
        assertEquals(5, PlayerInfo.bagItems.size());
        InventoryItem card = (InventoryItem) PlayerInfo.bagItems.elementAt(0);
        assertEquals("Thẻ mua bán", DataUtil.getTemplate(card.templateId).name);
        assertEquals(1, GameSettings.mapId);
    }
}
