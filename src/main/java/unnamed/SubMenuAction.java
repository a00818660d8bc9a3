/*
 * Runs a menu choice. A nonzero mode reopens the menu for that mode, while mode 0 swaps the
 * display to a native text box holding the saved auto-chat lines and listens for its commands.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/** Shows a menu of the game screen by its mode; mode 0 edits the auto-chat lines instead. */
final class SubMenuAction implements Action, CommandListener {
    private final int mode;
    private TextBox editor;

    SubMenuAction(int mode) {
        this.mode = mode;
    }

    public final void execute() {
        if (mode != 0) {
            GameMain.menu.show(mode);
            return;
        }
        byte[] saved = RecordUtil.load("chat1", 1);
        // Saved bytes are read with the platform's default encoding, as they were written, and the
        // box holds up to 1000 characters.
        editor = new TextBox("Nội dung", saved == null ? "" : new String(saved), 1000, TextField.ANY);
        editor.addCommand(new Command("Lưu", Command.OK, 1));
        editor.addCommand(new Command("Hủy", Command.BACK, 1));
        editor.setCommandListener(this);
        Display.getDisplay(GameMain.instance).setCurrent(editor);
    }

    // Saving keeps the lines, one a line, in record store "chat1", record 1; both go back to the game.
    public final void commandAction(Command command, Displayable displayable) {
        // Only OK saves, and both commands return the display to the game canvas; commandAction
        // uses the box set by the last execute.
        if (command.getCommandType() == Command.OK) {
            RecordUtil.save("chat1", 1, editor.getString().getBytes());
        }
        Display.getDisplay(GameMain.instance).setCurrent(GameMain.canvas);
    }
}
