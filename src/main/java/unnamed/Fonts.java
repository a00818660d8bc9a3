/*
 * Each of the three shared instances binds a system font face to a colour, so draw sets both
 * before writing the text. wrap measures with that same face, so its lines fit when drawn with
 * this instance.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** The client's three text styles, each in its own colour. */
public final class Fonts {
    public static final Fonts font = new Fonts(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, 0xffffff);
    public static final Fonts bigFont = new Fonts(Font.SIZE_LARGE, Font.STYLE_BOLD, 0xffff80);
    public static final Fonts smallFont = new Fonts(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xe0e0e0);
    private final Font face;
    private final int color;

    private Fonts(int size, int style, int color) {
        face = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    // align 0 starts at x, 1 ends at x, 2 centres on x.
    public final void draw(Graphics g, String text, int x, int y, int align) {
        g.setFont(face);
        g.setColor(color);
        // The text is always anchored at its top, with only the horizontal anchor varying.
        g.drawString(text, x, y, Graphics.TOP | (align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT : Graphics.LEFT));
    }

    // Breaks the text at its spaces into lines no wider than width; a longer word keeps a line.
    public final String[] wrap(String text, int width) {
        String[] words = CardScreen.split(text, " ");
        Vector lines = new Vector();
        String line = "";
        for (int i = 0; i < words.length; i++) {
            // If width fits "ab cd" but not "ab cd ef", the text "ab cd ef" wraps to "ab cd" and
            // "ef".
            String longer = line.length() == 0 ? words[i] : line + " " + words[i];
            if (line.length() > 0 && face.stringWidth(longer) > width) {
                lines.addElement(line);
                line = words[i];
            } else {
                line = longer;
            }
        }
        // The last line is always added, so the result has at least one entry.
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
