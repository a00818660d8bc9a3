/*
 * Checks the skill panel: putting skills on hotkeys with the keypad, syncing them to the server,
 * commands that reset the view, and the Auto menu macro that fills hotkeys while SkillCycler runs.
 * Each test opens the panel through a menu and reads the hotkey slots' fields[1] afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class SkillTest extends GameTest {
    private final EffectRenderer screen = GameMain.gameScreen;
    private final SkillManager panel = SkillManager.getInstance();

    @Test
    public void panelPutsPicksOnHotkeysAndSyncSendsThem() throws Exception {
        GameCanvas.ready = false;
        // Slot 2 is cleared first, so that only the keys below decide what slots 0 and 1 hold and
        // that slot 2 stays empty.
        panel.hotkeys[2] = null;
        GameMain.menu.show(2);
        press(-2, -2, -5);
        assertTrue(screen.active);
        press(-2, -4, -5, -1, -5, -5, -7, 55, 57);
        assertEquals("6", panel.hotkeys[0].fields[1]);
        assertEquals("2", panel.hotkeys[1].fields[1]);
        assertNull(panel.hotkeys[2]);
        press(-7);
        assertFalse(screen.active);
        new SyncRoleAction(screen).execute();
        // The empty slot goes out as -1.
        expect("skills 6 2 -1");
        screen.player.hp = 0;
        // With hp 0 the sync sends nothing, so the next line read is the packet from
        // SendPacketAction.
        new SyncRoleAction(screen).execute();
        new SendPacketAction().execute();
        assertEquals("send 102 4 4", lines.take());
        // Restores hp for the tests that follow; this is reached only if every assertion above
        // passed.
        screen.player.hp = 300;
    }

    @Test
    public void commandsResetTheViewAndHideThePanel() throws Exception {
        SkillManager.openTab(3);
        press(-6);
        press(-2, -5);
        assertEquals(0, EffectRenderer.viewState);
        assertEquals(0, panel.tab);
        assertTrue(screen.needsRefresh);
        press(-7, -6, -2, -2, -5);
        assertFalse(screen.active);
    }

    // The Auto menu stays open after the entry, as a player leaves it; the panel must take the keys.
    @Test
    public void macroAssignsHotkeysAndClosesThePanel() throws Exception {
        GameMain.menu.show(3);
        press(-2, -2, -2, -5);
        // The macro starts the cycler at 1, and the loop waits up to 60 s (600 × 100 ms) for it to
        // return to 0.
        assertEquals(1, SkillCycler.index);
        for (int i = 0; i < 600 && SkillCycler.index != 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, SkillCycler.index);
        Thread.sleep(200);
        assertFalse(screen.active);
        assertEquals(0, AutoPowderThread.index);
        // Once the macro is done, the canvas must again be the screen on display.
        assertSame(GameMain.canvas, Display.getDisplay(GameMain.instance).getCurrent());
        assertEquals("7", panel.hotkeys[2].fields[1]);
        String last = panel.hotkeys[0].fields[1] + panel.hotkeys[1].fields[1];
        // Slots 0 and 1 may end up in either order, and the assertion message shows the pair that
        // was found.
        assertTrue(last, last.equals("78") || last.equals("87"));
    }
}
