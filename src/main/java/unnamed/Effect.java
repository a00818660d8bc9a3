/*
 * Character.updateState runs a subclass's update once per tick while its caster is active. The
 * base update clears active once stage passes 15, and advance turns the caster toward its target.
 */
package unnamed;

/** A skill effect that runs on its caster each tick; the caster's stage counts the ticks of the cast. */
public abstract class Effect {
    // hits of a repeating effect, by its index
    public static final int[] counts = {1, 2, 3, 4};

    // The cast ends after stage 15.
    public void update(Character g) {
        if (g.stage > 15) {
            g.active = false;
        }
    }

    // Turns the caster to its target.
    public static void advance(Character g) {
        // Facing 3 with flip 0 when the target is level or to the right; facing 2 with flip 2
        // otherwise.
        g.facing = g.target.posX >= g.posX ? 3 : 2;
        g.flip = (byte) (g.facing == 3 ? 0 : 2);
    }

    public abstract void receive(Message m);
}
