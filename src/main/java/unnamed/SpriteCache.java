/*
 * Loads each sprite image once, from /s/<id>.png, and keeps it for the rest of the run in a table
 * keyed by the id's decimal string.
 */
package unnamed;

import java.util.Hashtable;

/** Sprite images by id, loaded from /s/ when first asked for. */
public final class SpriteCache {
    private static final Hashtable images = new Hashtable();

    public static SpriteImage get(short id) {
        SpriteImage sprite = (SpriteImage) images.get(String.valueOf(id));
        if (sprite == null) {
            sprite = new SpriteImage(DataUtil.loadImage("/s/" + id + ".png"));
            images.put(String.valueOf(id), sprite);
        }
        return sprite;
    }
}
