package unnamed;

import java.util.Vector;

public class AutoChatSender implements Action, Runnable {
    public static boolean enabled;

    public void execute() {
        Vector items = new Vector();
        items.addElement(new MenuItem(enabled ? "ON" : "OFF", new ToggleAutoChatAction()));
        items.addElement(new MenuItem("Nội dung", new SubMenuAction(0)));
        GameMain.menu.show(items, 3);
    }

    // Sends the saved chat lines one after another, every 4 seconds, while enabled.
    public void run() {
        String[] lines = this.splitLines(RecordUtil.load("chat1", 1) == null ? new String() : new String(RecordUtil.load("chat1", 1)));
        int i = 0;
        while (enabled) {
            NetworkSender.getInstance().sendChat(lines[i]);
            i++;
            if (i > lines.length - 1) {
                i = 0;
            }

            try {
                Thread.sleep(4000L);
            } catch (InterruptedException e) {
            }
        }

    }

    public String[] splitLines(String text) {
        Vector parts = new Vector();

        for (int pos = text.indexOf('\n'); pos != -1; pos = text.indexOf('\n')) {
            parts.addElement(text.substring(0, pos));
            text = text.substring(pos + 1);
        }

        parts.addElement(text);
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
