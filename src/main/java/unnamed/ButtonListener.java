/*
 * Binds a screen to a command that calls the screen's onExit when chosen, which makes it a close
 * key.
 */
package unnamed;

/** The close command of a screen: leaves it for the game screen. */
final class ButtonListener implements Action {
    private final Screen screen;

    ButtonListener(Screen screen) {
        this.screen = screen;
    }

    public final void execute() {
        screen.onExit();
    }
}
