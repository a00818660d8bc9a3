/*
 * Holds one world channel line; lines stays null until something assigns the wrapped text.
 */
package unnamed;

/** One line of the world channel, and its text wrapped to the channel frame. */
public final class ChannelEntry {
    public final String name;
    public String[] lines;

    ChannelEntry(String name) {
        this.name = name;
    }
}
