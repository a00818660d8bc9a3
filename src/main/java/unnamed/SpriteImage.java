/*
 * Wraps a loaded sprite image.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/** An image of the sprite cache. */
public final class SpriteImage {
    public final Image image;

    SpriteImage(Image image) {
        this.image = image;
    }
}
