/*
 * Each tick, updateState moves the character, runs its effect while a cast is active, and sets
 * mode from what happened. Mode then picks the body animation in drawSprite. A hit stores its
 * amount in damage, and takeDamage passes it to applyResult, which clamps hp and launches the
 * knock-up and drops on the killing hit. Characters other than the player (kind 1) also get an hp
 * bar over the head.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The player and the other characters of the world: stats, the skill it casts and its body. */
public class Character extends MovingEntity {
    private static final EffectData body = new EffectData(DataUtil.readResource("/d/body.dat"));
    private static final Image bodyImage = DataUtil.loadImage("/d/body.png");
    public String name = "";
    public int stage;
    public GameObject target;
    public byte flip;
    public int facing;
    public Effect effect;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int[] items = new int[129];
    public int gold;
    public byte classId;
    public short spawnX;
    public short spawnY;
    public short spawnZ;

    public final int getLevel() {
        return level;
    }

    public final int getHp() {
        return hp;
    }

    // Mode 1 while it moves, 2 while it casts.
    public final void updateState() {
        short x = posX;
        short y = posY;
        updateMover();
        if (active) {
            effect.update(this);
        }
        // Compares the position saved before updateMover with the one after it; a cast wins over
        // movement, so a caster that also moved is still mode 2.
        mode = (byte) (active ? 2 : x != posX || y != posY ? 1 : 0);
    }

    public final void onCollide(short tileX, short tileY) {
    }

    public final boolean isSolid() {
        return true;
    }

    public final void takeDamage() {
        applyResult(damage);
    }

    // Loses the hp of a hit; the hit that leaves none sends it away upward, dropping items.
    public final void applyResult(int lost) {
        // Only the hit that takes hp from above 0 to 0 triggers the knock-up and the three drops;
        // later hits on a character already at 0 add nothing.
        if (hp > 0 && hp <= lost) {
            setTarget(posX, (short) (posY - 40));
            for (int i = 0; i < 3; i++) {
                EffectPool.effects.addElement(new BouncingItem(posX, posY));
            }
        }
        // Clamped at 0: hp 5 hit for 8 becomes 0, not -3.
        hp = Math.max(0, hp - lost);
    }

    // Body type 0 is the player's (kind 1), 1 the others'; action 0 stands, 2 walks, 3 casts.
    public final void drawSprite(Graphics g) {
        int type = kind == 1 ? 0 : 1;
        int action = mode == 0 ? 0 : mode + 1;
        // Advances one animation step every two ticks and wraps at the frame's length: at tick 9
        // with 4 values, step is 4 % 4 = 0.
        int step = GameMain.tick / 2 % body.getFrame(action, type).values.length;
        body.drawGroup(g, body.getFrameValue(step, action, type), posX, posY, flip, bodyImage);
        if (kind != 1 && maxHp > 0) {
            g.setColor(0xff3030);
            // The bar width scales with hp: 24 * 30 / 120 = 6 pixels at a quarter of max.
            g.fillRect(posX - 12, posY - 46, 24 * hp / maxHp, 3);
        }
    }
}
