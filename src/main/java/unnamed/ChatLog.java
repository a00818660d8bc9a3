/*
 * Keeps at most four chat lines in a shared vector, dropping the oldest as each new one arrives.
 */
package unnamed;

import java.util.Vector;

/** The last lines of the chat log, shown on the game screen. */
public final class ChatLog {
    public static final Vector lines = new Vector();

    public static void add(String text) {
        lines.addElement(text);
        if (lines.size() > 4) {
            lines.removeElementAt(0);
        }
    }
}
