/*
 * Parses a tab-separated line into fields; getInt throws on a field that is missing or not a
 * number.
 */
package unnamed;

/** A message of the server's protocol: one UTF string, the command then its fields, tab-separated. */
public final class Message {
    public final String[] fields;

    Message(String line) {
        fields = CardScreen.split(line, "\t");
    }

    public final int getInt(int index) {
        return Integer.parseInt(fields[index]);
    }
}
