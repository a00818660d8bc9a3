/*
 * A single command, run when its menu entry or soft key is chosen.
 */
package unnamed;

/** A command of a menu entry or a soft key. */
public interface Action {
    void execute();
}
