/*
 * Holds one shared instance whose stop() resets the static state of every auto tool at once.
 */
package unnamed;

/** The auto tools of the mod menu as one: stop() switches every one of them off. */
public final class AutoPlayer {
    private static final AutoPlayer instance = new AutoPlayer();

    public static AutoPlayer getInstance() {
        return instance;
    }

    /**
     * Turns the chat sender off, drops the chat worker and sets each tool's state or index back to
     * 0.
     */
    public final void stop() {
        AutoChatSender.enabled = false;
        ToggleAutoChatAction.worker = null;
        AutoUpXu.state = 0;
        AutoPowderThread.index = 0;
        SkillCycler.index = 0;
    }
}
