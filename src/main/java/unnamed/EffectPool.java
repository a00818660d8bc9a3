/*
 * Keeps one shared vector of short-lived entities that other code fills with hits, projectiles,
 * drops and texts. The game screen's update advances them once per tick and removes the finished
 * ones, and its render draws them in insertion order.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** The effects on the game screen, updated each tick until they finish. */
public final class EffectPool {
    public static final Vector effects = new Vector();

    public static void addHitEffect(int x, int y, int type) {
        effects.addElement(new AnimatedSprite(x, y, type));
    }

    // Backwards, so effects added or removed by an update leave the ones still due in place.
    public static void update() {
        for (int i = effects.size() - 1; i >= 0; i--) {
            Entity effect = (Entity) effects.elementAt(i);
            effect.update();
            if (effect.finished) {
                effects.removeElement(effect);
            }
        }
    }

    public static void draw(Graphics g) {
        // Drawn oldest first, so later effects appear on top.
        for (int i = 0; i < effects.size(); i++) {
            ((Entity) effects.elementAt(i)).draw(g);
        }
    }
}
