/*
 * Drives a sprite companion that stays near a target GameObject. The constructor places it on the
 * target and derives its step size from the target's speed. updateState runs once per tick as a
 * state machine on mode: 0 wanders near home, 1 follows a trail of waypoints, 2 walks to listed
 * objects and applies results to them, 3 chases the target directly, 4 waits, and 6 takes one step
 * toward the player. At the end of each tick, homeX/homeY and ownerX/ownerY are copied from the
 * target, so every check runs against the target's position from the previous tick. drawSprite
 * reads the shared sprites table that updateState also uses for frame counts.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Enemy extends GameObject {
    private byte stateFlag; // 0=idle,1=wandering
    private byte prevState; // previous mode
    private int lastWaypointX; // last trail point X
    private int lastWaypointY; // last trail point Y
    private int ownerX; // target X, refreshed each tick
    private int idleCount; // ticks spent after arriving
    private int ownerY; // target Y, refreshed each tick
    private int waitTimer; // idle wait counter
    private int waitLimit; // max idle ticks
    private int moveDx; // per-tick X movement
    private int moveDy; // per-tick Y movement
    private int homeX; // target X
    private int homeY; // target Y
    private int chaseRange; // stop-chase radius
    private int swayOffset; // side-sway oscillation
    private int swayStep; // sway direction step
    private int moveSpeed;
    private int spriteId; // sprite id
    private short followDistance; // min follow distance
    private short shakeLevel;
    private short itemType;
    private byte animTick; // frame animation counter
    private byte animState; // action state for sprite
    private Vector trail; // movement path nodes
    private Vector followTargets;
    private GameObject target; // leader/target object
    private boolean paused; // arrived at follow target
    private byte facing; // 0=down,1=up
    private byte flip; // 0=none,2=flip H
    private byte frameIndex;
    /**
     * Keyed by spriteId written as a decimal string. When there is no entry, drawSprite draws
     * nothing and updateState leaves frameIndex unchanged.
     */
    public static Hashtable sprites;
    private int goalX; // movement goal X
    private int goalY; // movement goal Y
    private int stuckCount;
    private int[] damageValues;
    private int[] resultValues;
    private int frameCount;

    /**
     * Copies the target position into the home, current and last-waypoint fields, so the first
     * trail point is added only once the owner has moved more than 40 away. A target speed of 5
     * gives a step of 4.
     */
    public Enemy(GameObject target, int id) {
        trail = new Vector();
        followTargets = new Vector();
        stateFlag = 0;
        swayStep = 6;
        frameCount = 0;
        facing = 0;
        spriteId = id;
        flip = 0;
        this.target = target;
        homeX = target.posX;
        homeY = target.posY;
        posX = target.posX;
        posY = target.posY;
        lastWaypointX = target.posX;
        lastWaypointY = target.posY;
        chaseRange = 48;
        direction = 0;
        moveSpeed = 4;
        this.step = (short) (target.getSpeed() - 1);
        mode = 0;
        stateFlag = 0;
        animState = 0;
        followDistance = 30;
        waitLimit = DataUtil.randomRange(200, 250);
        kind = 12;
        extra = target.extra;
    }

    public final void drawSprite(Graphics graphics) {
        try {
            SpriteData data;
            if ((data = (SpriteData) sprites.get(spriteId + "")) == null) {
                return;
            }

            byte animFrame = this.animState;
            // A paused follower in mode 2 uses animation 3, matching the frame-count logic in
            // updateState.
            if (mode == 2 && paused) {
                animFrame = 3;
            }
            byte frame = data.frameIndex(this.frameIndex, animFrame, this.facing);
            byte[] offsets = data.getOffsets(frame);

            int px = posX + offsets[0];
            int py = posY + offsets[1];

            // The sheet is drawn before the image lookup below, so it still appears when that
            // lookup fails.
            graphics.drawImage(
                    EffectRenderer.sheet,
                    px,
                    py,
                    0);

            // Get dimensions from sprite if needed
            if (spriteWidth == 0 || spriteHeight == 0) {
                spriteWidth = data.getWidth();
                spriteHeight = data.getHeight();
            }
            // Images are cached under 8700 plus the sprite id, so spriteId 3 looks up 8703.
            SpriteImage si = SpriteCache.get((short) (8700 + spriteId));
            if (si == null || si.image == null) {
                return;
            }

            data.draw(graphics,
                    data.frameIndex(this.frameIndex, animFrame, this.facing),
                    posX, posY, this.flip, si.image, shakeLevel);
        } catch (Exception e) {

        }
    }

    /**
     * Returns true only when this sprite's data has a yOffset of -5 or less; mode 2 uses it to
     * decide whether shakeLevel grows.
     */
    private boolean isBlocked() {
        SpriteData data = (SpriteData) sprites.get(spriteId + "");
        if (data != null) {
            if (data.yOffset <= -5) {
                return true;
            }
        }
        return false;
    }

    /**
     * The facing set from the vertical comparison is kept only for direction 2. Direction 0 forces
     * facing 0, direction 1 forces facing 1, and direction 3 keeps the facing but mirrors the
     * sprite.
     */
    private void updateDirection(int tx, int ty) {
        facing = (byte) (this.posY > ty ? 1 : 0);

        flip = 0;

        if (this.direction != 3) {
            if (this.direction != 2) {
                if (this.direction == 0) {
                    facing = 0;
                } else if (this.direction == 1) {
                    facing = 1;
                }
            }
        } else {
            flip = 2;
        }
    }

    /**
     * Moves one step per call, on X before Y. Example: at (10,10) with goal (13,30) and step 4, dx
     * 3 snaps X to 13; X then equals the goal, so Y steps to 14 with direction 0. A remaining Y
     * gap equal to step is not snapped, because the test is a strict less-than.
     */
    private void moveTowardGoal() {
        int dx = Math.abs(this.posX - this.goalX);
        int dy = Math.abs(this.posY - this.goalY);
        if (dx <= this.step) {
            this.posX = (short) this.goalX;
        }
        if (dy < this.step) {
            this.posY = (short) this.goalY;
        }
        if (this.posX < this.goalX) {
            this.posX += this.step;
            this.direction = 3;
        } else if (this.posX > this.goalX) {
            this.posX -= this.step;
            this.direction = 2;
        } else if (this.posY > this.goalY) {
            this.posY -= this.step;
            this.direction = 1;
        } else if (this.posY < this.goalY) {
            this.direction = 0;
            this.posY += this.step;
        }
        // Facing here comes from the wander velocity moveDy, not from the goal, and the direction
        // rules then override it.
        facing = (byte) (this.moveDy > 0 ? 1 : 0);

        flip = 0;

        if (this.direction != 3) {
            if (this.direction != 2) {
                if (this.direction == 0) {
                    facing = 0;
                } else if (this.direction == 1) {
                    facing = 1;
                }
            }
        } else {
            flip = 2;
        }
        // While the target's phase is 0 or 1 (and not in mode 3), the sway overwrites the
        // direction just set. With swayStep 6 from offset 0, the offset climbs to 42, turns, falls
        // to -48 and turns again.
        if (this.mode != 3 && (this.target.getPhase() == 1 || this.target.getPhase() == 0)) {
            this.swayOffset += this.swayStep;
            if (this.swayStep > 0) {
                this.direction = 3;
            }
            if (this.swayStep < 0) {
                this.direction = 2;
            }
            if ((this.swayOffset + this.swayStep >= 48 && this.swayStep > 0)
                    || (this.swayOffset + this.swayStep < -48 && this.swayStep < 0)) {
                this.swayStep = -this.swayStep;
            }
        }

    }

    /**
     * dmg and results are read by the same index as targets when the follow ends, so each must be
     * at least as long as targets.
     */
    public final void startFollowing(Vector targets, byte step, short itemType, int[] dmg,
            int[] results) {
        mode = 2;
        followTargets = targets;
        this.itemType = itemType;
        damageValues = dmg;
        resultValues = results;
    }

    public final void updateState() {
        try {
            // Marking the enemy removable does not end this tick; the switch below still runs.
            if (target == null || target.removable) {
                removable = true;
            }
            switch (mode) {
                case 0:
                    moveSpeed = 1;
                    // random move around the target
                    if (stateFlag == 1) {
                        // Wandering stops after waitLimit ticks, on a 1-in-16 chance, or when the
                        // next step would reach chaseRange from home.
                        if (waitTimer > waitLimit || DataUtil.randomInt(16) == 0
                                || GeometryUtil.distance(posX + moveDx, posY + moveDy, homeX, homeY) >= chaseRange) {
                            waitTimer = 0;
                            stateFlag = 0;
                            animState = 0;
                            moveDx = 0;
                            moveDy = 0;
                        }
                    } else if (stateFlag == 0) {
                        moveDx = 0;
                        moveDy = 0;
                        // An idle enemy starts wandering after half of waitLimit, or on a 1-in-12
                        // chance.
                        if (waitTimer > waitLimit / 2 || DataUtil.randomInt(12) == 0) {
                            waitTimer = 0;
                            stateFlag = 1;
                            animState = 2;
                            direction = (short) DataUtil.randomInt(4);
                            int spd = moveSpeed;
                            // drift is the sideways step. When its magnitude exceeds 1 the
                            // main-axis speed drops by one, and with moveSpeed 1 that leaves 0.
                            int drift = DataUtil.randomIndex(3);
                            if (GeometryUtil.magnitude(drift) > 1) {
                                spd--;
                            }
                            switch (direction) {
                                case 0:
                                    moveDy = spd;
                                    moveDx = drift;
                                    break;
                                case 1:
                                    moveDy = -spd;
                                    moveDx = drift;
                                    break;
                                case 2:
                                    moveDy = drift;
                                    moveDx = -spd;
                                    break;
                                case 3:
                                    moveDy = drift;
                                    moveDx = spd;
                                    break;
                            }
                            // A purely vertical move is cancelled on a 1-in-3 chance, which
                            // returns the enemy to idle straight away.
                            if (moveDx == 0 && DataUtil.randomInt(3) == 0) {
                                waitTimer = 0;
                                stateFlag = 0;
                                moveDx = 0;
                                moveDy = 0;
                                animState = 0;
                            }
                            // Any moveDx of 0 or less counts as left, so vertical wandering faces
                            // left without mirroring.
                            if (moveDx > 0) {
                                this.direction = 3; // DIR_RIGHT
                            } else {
                                this.direction = 2; // DIR_LEFT
                            }
                            facing = (byte) (this.moveDy > 0 ? 1 : 0);

                            flip = 0;

                            if (this.direction != 3) {
                                if (this.direction != 2) {
                                    if (this.direction == 0) {
                                        facing = 0;
                                    } else if (this.direction == 1) {
                                        facing = 1;
                                    }
                                }
                            } else {
                                flip = 2;
                            }
                            animState = (byte) (stateFlag == 1 ? 2 : 0); // walk anim unless cancelled
                        }
                    }
                    // check leave
                    if (target != null) {
                        // A target of kind 1 more than 40 away starts trail following. A target of
                        // kind 0 more than chaseRange << 1 (96 at the default 48) away starts a
                        // direct chase. Both use the owner position from the previous tick.
                        if (target.getKind() == 1
                                && GeometryUtil.distance(posX, posY, ownerX, ownerY) > 40) {
                            mode = 1;
                        }
                        if (target.getKind() == 0
                                && GeometryUtil.distance(posX, posY, ownerX, ownerY) > chaseRange << 1) {
                            mode = 3;
                        }
                    } else {

                        int dist;
                        // Without a target, a player between 40 and 80 away triggers mode 6 on a
                        // 1-in-6 chance each tick.
                        if ((dist = GeometryUtil.distance(this.posX, this.posY, GameMain.gameScreen.player.posX,
                                GameMain.gameScreen.player.posY)) < 80 && dist > 40) {
                            if (DataUtil.randomInt(6) == 0) {

                                mode = 6;
                            }
                        }
                    }
                    // Leaving wander drops its velocity, so the other modes move by their own steps.
                    if (mode != 0) {
                        moveDx = 0;
                        moveDy = 0;
                    }
                    break;

                case 1:
                    animState = 2;
                    moveSpeed = this.target.getSpeed();
                    stateFlag = 1;
                    // Each tick with an empty trail raises stuckCount, and once it passes 20 the
                    // enemy goes back to wandering.
                    if (trail.size() <= 0) {
                        stuckCount++;
                        if (stuckCount > 20) {
                            mode = 0;
                        }
                    }
                    // A new waypoint is added each time the owner has moved more than 40 from the
                    // last one. Otherwise, being within 40 of home clears the trail and starts
                    // waiting.
                    if (GeometryUtil.distance(lastWaypointX, lastWaypointY, ownerX, ownerY) > 40) {
                        Point p = new Point(ownerX, ownerY);
                        lastWaypointX = ownerX;
                        lastWaypointY = ownerY;
                        trail.addElement(p);
                    } else if (GeometryUtil.distance(posX, posY, homeX, homeY) < 40) {
                        trail.removeAllElements();
                        mode = 4; // wait near target
                    }
                    // The oldest waypoint is the goal; it is removed near the end of updateState
                    // once the enemy is within 10 of it.
                    if (trail.size() > 0 && trail.elementAt(0) != null) {
                        goalX = ((Point) trail.elementAt(0)).x;
                        goalY = ((Point) trail.elementAt(0)).y;
                        updateDirection(goalX, goalY);
                        moveTowardGoal();
                    }
                    break;
                case 2:
                    if (followTargets != null && followTargets.size() > 0) {
                        GameObject nextFollow;
                        // A null first entry sends the enemy to trail following instead.
                        if ((nextFollow = (GameObject) followTargets.elementAt(0)) == null) {
                            mode = 1;
                            break;
                        } else {
                            // The distance is measured from the position offset by step, and the
                            // approach stops at followDistance or when the target's HP is 0 or
                            // less.
                            if (GeometryUtil.distance(posX + step, posY + step, nextFollow.posX,
                                    nextFollow.posY) > followDistance && !paused && nextFollow.getHp() > 0) {
                                goalX = nextFollow.posX;
                                goalY = nextFollow.posY;
                                updateDirection(goalX, goalY);
                                moveTowardGoal();
                                animState = 2;
                                // shakeLevel grows by 1 while moving, up to 40, and by 10 while
                                // paused below 50, and only when isBlocked is true.
                                if (shakeLevel < 40) {
                                    if (isBlocked()) {
                                        shakeLevel++;
                                    }
                                }
                            } else {

                                paused = true;
                            }
                            if (paused) {
                                if (shakeLevel < 50) {
                                    if (isBlocked()) {
                                        shakeLevel += 10;
                                    }
                                }
                                // After seven paused ticks, each listed object that is not null
                                // gets floating text showing damageValues[i], then resultValues[i]
                                // and itemType are applied, and the enemy waits in mode 4.
                                idleCount++;
                                if (idleCount > 6) {
                                    idleCount = 0;
                                    paused = false;
                                    mode = 4;
                                    GameObject p;
                                    for (int i = 0; i < followTargets.size(); i++) {
                                        if ((p = (GameObject) followTargets.elementAt(i)) != null) {
                                            GameMain.gameScreen.addFloatingText("" + damageValues[i], 0, p.posX, p.posY - 15, 1, -2);
                                            p.applyResult(resultValues[i]);
                                            p.applyItem(itemType, p.posX, p.posY,
                                                    0L, false, false, false, 0, (byte) 0, (byte) 0);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // With no targets to follow, the enemy waits the same seven ticks and then
                    // switches to mode 4.
                    idleCount++;
                    paused = true;
                    if (idleCount > 6) {
                        idleCount = 0;
                        paused = false;
                        mode = 4;
                    }
                    break;
                case 3:
                    moveSpeed = target.getSpeed();
                    goalX = target.posX;
                    goalY = target.posY;
                    updateDirection(goalX, goalY);
                    moveTowardGoal();
                    // The chase ends within 40 of home unless the target is of kind 2.
                    if (GeometryUtil.distance(this.posX, this.posY, homeX, homeY) < 40 && target.getKind() != 2) {
                        mode = 0;
                    }
                    animState = 2;
                    break;
                case 4: // waiting
                    animState = 0; // IDLE
                    moveDy = 0;
                    moveDx = 0;
                    // Waiting lasts until the target's kind or distance calls for wandering or
                    // trail following again.
                    stateFlag = 1;
                    if (target != null) {
                        if (target.getKind() == 0) {
                            trail.removeAllElements();
                            mode = 0;
                        } else if (target.getKind() == 1 && GeometryUtil.distance(posX, posY, homeX, homeY) > 40) {
                            trail.removeAllElements();
                            mode = 1;
                        }
                    }
                    break;
                case 6: // approach player
                    moveSpeed = 3;
                    // The mode is set to 1 before the step, so this mode lasts one tick unless the
                    // step ends within 40 of the player, which gives mode 0.
                    mode = 1;
                    goalX = GameMain.gameScreen.player.posX;
                    goalY = GameMain.gameScreen.player.posY;
                    moveTowardGoal();
                    if (GeometryUtil.distance(this.posX, this.posY, goalX, goalY) < 40) {
                        mode = 0;
                    }
                    break;
            }

            // shake recovery
            if (!paused && shakeLevel > 0) {
                shakeLevel -= 3;
                if (shakeLevel < 0) {
                    shakeLevel = 0;
                }
            }
            // animTick cycles 0, 1, 2, moving on every other game tick.
            if (GameMain.tick % 2 == 0) {
                animTick = (byte) ((animTick + 1) % 3);
            }

            // apply move in all modes except follow mode
            if (mode != 2) {
                this.posX += this.moveDx;
                this.posY += this.moveDy;
            }
            // Frame animation handling
            SpriteData data;
            if ((data = (SpriteData) sprites.get(spriteId + "")) != null) {
                byte animFrame = this.animState;
                if (this.mode == 2 && this.paused) {
                    animFrame = 3;
                }
                // frameIndex wraps at the length of the current animation sequence. frameCount is
                // set once, from the length of sequence 3.
                this.frameIndex = (byte) ((this.frameIndex + 1)
                        % data.sequence(animFrame, this.facing).frames.length);
                if (this.frameCount == 0) {
                    this.frameCount = data.sequence(3, this.facing).frames.length;
                }
            }

            if (this.target != null) {
                // Removes the current waypoint once the enemy is within 10 of the goal, so the
                // next tick heads for the following one.
                if (GeometryUtil.distance(this.posX, this.posY, goalX, goalY) <= 10 && trail.size() > 0) {
                    trail.removeElementAt(0);
                }

                // These copies are taken after this tick's movement, so next tick's distance
                // checks use the target's current position.
                homeX = target.posX;
                homeY = target.posY;

                ownerX = target.posX;
                ownerY = target.posY;
            }
            waitTimer++;
            // prevState records the mode so the next tick can tell whether it changed.
            if (this.mode == prevState) {
                return;
            }
            prevState = mode;
        } catch (Exception e) {
        }
    }

    public final void onCollide(short tileX, short tileY) {

    }

    public final boolean isSolid() {
        return true;
    }
}
