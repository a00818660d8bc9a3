/*
 * Kills the test server while the auto tools run. Then it checks that the lost-connection notice
 * appears and that pressing its OK clears the bag and stops the tools.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ConnectionTest extends GameTest {
    @Test
    public void lostConnectionNoticeClearsTheBagAndStopsTheAutoTools() throws Exception {
        new ToggleAutoChatAction().execute();
        AutoUpXu.state = 1;
        SkillCycler.index = 1;
        server.destroy();
        // Waits up to 100 × 50 ms for the reader thread to show the notice.
        for (int i = 0; i < 100 && GameCanvas.currentScreen == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(GameCanvas.currentScreen);
        // The press runs the notice's left soft key, OK, which must close it.
        press(-6);
        assertNull(GameCanvas.currentScreen);
        assertEquals(0, PlayerInfo.bagItems.size());
        assertFalse(AutoChatSender.enabled);
        assertEquals(0, AutoUpXu.state);
        assertEquals(0, SkillCycler.index);
    }
}
