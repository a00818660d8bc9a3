package unnamed;

/**
 * Base moving entity extending GameObject. Provides level-aware lifetime and
 * smooth interpolated movement.
 */
public abstract class MovingEntity extends GameObject {

    /** Level value set by setLevel. */
    public short level;

    public boolean active = false;

    private int moveMode; // 0=none, 1=toTarget, 2=fadeOut
    private short targetX, targetY; // interpolation target position
    short speedAccum; // accumulated speed during lerp
    private short velocity; // lerp velocity accumulator
    private static short initialVelocity = 6;
    /**
     * Reset by setLevel and startMoveTo. Lifetimes in updateMover are measured from it.
     */
    private long spawnTime; // System.currentTimeMillis() at spawn

    public MovingEntity() {
    }

    /** Stamps this entity with the current level. */
    public final void setLevel(short levelValue) {
        level = levelValue;
        spawnTime = System.currentTimeMillis();
    }

    /**
     * Sets a target and enters "fade out" mode (moveMode=2) so the entity
     * slides toward the target then is flagged removable.
     */
    public final void setTarget(short x, short y) {
        targetX = x;
        targetY = y;
        moveMode = 2;
        speedAccum = 0;
        velocity = initialVelocity;
    }

    /**
     * Starts smooth interpolation from start to end position (moveMode=1).
     *
     * @param startX   start X
     * @param startY   start Y
     * @param endX end X
     * @param endY   end Y
     */
    public final void startMoveTo(short startX, short startY, short endX, short endY) {
        posX = startX;
        posY = startY;
        targetX = endX;
        targetY = endY;
        moveMode = 1;
        speedAccum = 0;
        velocity = initialVelocity;
        spawnTime = System.currentTimeMillis();
    }

    /** Places this entity at the given X with a small random Y offset. */
    public final void placeNear(short targetX, short targetY) {
        posX = targetX;
        // Java % keeps the sign of a negative nextInt, so the offset is -7..7 and Y lands in
        // targetY-11..targetY+3.
        this.posY = (short) (targetY - 4 + GameMain.random.nextInt() % 8);
    }

    /**
     * Flags expired entities as removable and updates interpolated movement
     * (moveMode=1 or 2). Uses a decelerating velocity curve for smooth easing.
     */
    public final void updateMover() {
        long currentTime = System.currentTimeMillis();
        // Kinds 3 and 6 expire after 25 s. Kind 4 lasts 60 s at level 10 or more, otherwise 15 s.
        // Movement continues until removal.
        if (kind == 3
                || kind == 6) {
            if ((currentTime - this.spawnTime) > 25000) {
                removable = true;
            }
        } else if (this.kind == 4) {

            int maxLifetime = 0;
            if (this.level >= 10) {
                maxLifetime = 60000;
            } else {
                maxLifetime = 15000;
            }
            if ((currentTime - this.spawnTime) > maxLifetime) {
                removable = true;
            }
        }

        if (moveMode == 1 || moveMode == 2) {
            // Each tick closes a quarter of the gap, with the shift rounding toward negative
            // infinity. Example: a gap of 100 moves 25.
            posX += (short) (targetX - posX >> 2);
            posY += (short) (targetY - posY >> 2);

            // velocity runs 6 down to -6, so speedAccum goes 6, 11, 15 … 6, 0. It only drops to 1
            // or below on the 13th tick, so arrival never comes sooner.
            if (velocity >= -initialVelocity) {
                speedAccum += velocity;
                velocity--;
            }
            // Either axis within 4 is enough. Fade-out mode becomes removable on arrival.
            if (((GeometryUtil.abs(posX - targetX) < 4
                    || GeometryUtil.abs(posY - targetY) < 4)
                    && speedAccum <= 1)) {
                posX = targetX;
                posY = targetY;
                speedAccum = 0;
                velocity = 0;

                if (moveMode == 2) {
                    removable = true;
                }
                moveMode = 0;
            }
        }

    }

    /**
     * Returns true by default; subclasses may override.
     */
    public boolean canUpdate() {
        return true;
    }

    public final boolean isPersistent() {
        return true;
    }
}
