/*
 * Widens the bytes into ints one for one, keeping their sign, so a byte of 0xFF becomes -1.
 */
package unnamed;

/** An animation of an effect: the group drawn at each step. */
public final class FrameData {
    public final int[] values;

    FrameData(byte[] data) {
        values = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            values[i] = data[i];
        }
    }
}
