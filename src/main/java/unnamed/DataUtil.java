/*
 * Gathers static helpers. Templates are looked up under the id's decimal string. Images sit in a
 * path-keyed cache that loads each one on first use. Resource and image reads turn any failure
 * into an empty result. Random ranges come from the shared generator, and the box overlap test and
 * the frame and highlight fills serve the screens.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Item templates, images and resources, random numbers and the frames of the client's boxes. */
public final class DataUtil {
    public static final Hashtable templates = new Hashtable();
    private static final Hashtable images = new Hashtable();

    public static ItemTemplate getTemplate(int id) {
        // Keys are strings, so a template must be stored under String.valueOf(id) to be found; an
        // unknown id gives null.
        return (ItemTemplate) templates.get(String.valueOf(id));
    }

    // from to to, both included
    public static int randomRange(int from, int to) {
        // randomRange(3, 5) draws nextInt(3), which is 0 to 2, and returns 3 to 5; a to below from
        // gives a bound of 0 or less, which nextInt rejects with an exception.
        return from + randomInt(to - from + 1);
    }

    public static int randomInt(int bound) {
        return GameMain.random.nextInt(bound);
    }

    // -(bound - 1) to bound - 1
    public static int randomIndex(int bound) {
        // The sign follows the raw int, since Java's % keeps the sign of the dividend.
        return GameMain.random.nextInt() % bound;
    }

    // Drops the cached images; they load again when next drawn.
    public static void reset() {
        images.clear();
    }

    public static byte[] readResource(String path) {
        try {
            InputStream in = DataUtil.class.getResourceAsStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies byte by byte until read returns -1; any failure, including a missing resource
            // whose stream is null, yields an empty array instead of an exception.
            for (int b = in.read(); b != -1; b = in.read()) {
                out.write(b);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static Image loadImage(String path) {
        try {
            // Returns null when the image can't be created, so callers must check for it.
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    private static Image cached(String path) {
        Image image = (Image) images.get(path);
        // Only successful loads are cached, so a missing image is tried again on every call.
        if (image == null && (image = loadImage(path)) != null) {
            images.put(path, image);
        }
        return image;
    }

    public static Image getImage(int id) {
        return cached("/i/" + id + ".png");
    }

    // Images cut into cells of Entity.cellWidth by Entity.cellHeight.
    public static Image getFrameImage(int id) {
        return cached("/f/" + id + ".png");
    }

    public static Image getIndicatorImage() {
        return cached("/i/focus.png");
    }

    public static void drawSprite(Graphics g, int id, int sx, int sy, int w, int h, int x, int y, int anchor) {
        Image image = getFrameImage(id);
        if (image != null) {
            g.drawRegion(image, sx, sy, w, h, 0, x, y, anchor);
        }
    }

    public static boolean overlaps(int ax1, int ax2, int bx1, int bx2, int ay1, int ay2, int by1, int by2) {
        // Inclusive on every edge, so boxes that only touch, such as one ending at x 10 and one
        // starting at x 10, count as overlapping.
        return ax1 <= bx2 && bx1 <= ax2 && ay1 <= by2 && by1 <= ay2;
    }

    public static void drawFrame(Graphics g, int x, int y, int w, int h) {
        g.setColor(0x202040);
        g.fillRect(x, y, w, h);
        g.setColor(0xa0a0e0);
        // w - 1 and h - 1 keep the border inside the filled area, since drawRect covers one pixel
        // more than its size.
        g.drawRect(x, y, w - 1, h - 1);
    }

    public static void fillHighlight(Graphics g, int x, int y, int w, int h) {
        g.setColor(0x4060a0);
        g.fillRect(x, y, w, h);
    }
}
