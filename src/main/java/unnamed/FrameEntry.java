/*
 * The offset and region index are fixed at construction; flip and group are set afterwards.
 */
package unnamed;

/** A region of an effect drawn at an offset from the anchor; flip 1 mirrors it. */
public final class FrameEntry {
    public final short x;
    public final short y;
    public final byte regionIndex;
    public byte flip;
    public byte group;

    FrameEntry(short x, short y, byte regionIndex) {
        this.x = x;
        this.y = y;
        this.regionIndex = regionIndex;
    }
}
