/*
 * Pairs the two vectors given at construction and keeps them as passed, without copying them.
 */
package unnamed;

import java.util.Vector;

/** The entries of one drawing of an effect: base entries and the overlays drawn first. */
public final class FrameGroup {
    public final Vector baseEntries;
    public final Vector overlayEntries;

    FrameGroup(Vector baseEntries, Vector overlayEntries) {
        this.baseEntries = baseEntries;
        this.overlayEntries = overlayEntries;
    }
}
