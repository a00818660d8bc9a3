/*
 * The game screen keeps these objects in its list. Each tick it runs updateState when canUpdate
 * allows, drops those marked removable, and draws the rest with drawSprite. The defaults suit
 * objects without hp: getHp gives 0, and takeDamage and applyResult do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** An object of the game world: where it stands, its kind and mode, and the hit due to it. */
public abstract class GameObject {
    public short posX;
    public short posY;
    public int kind;
    public byte mode;
    public short direction;
    public short step;
    public int extra;
    public boolean removable;
    /**
     * Set before takeDamage is called, which reads it for a Character.
     */
    public int damage;
    public int height = 40;
    /**
     * Negative, so posY + headOffset lies above the feet; EffectRenderer.showMessage places its
     * text from it.
     */
    public int headOffset = -40;
    public int spriteWidth;
    public int spriteHeight;

    public int getSpeed() {
        return 4;
    }

    public int getKind() {
        return kind;
    }

    public int getHp() {
        return 0;
    }

    public int getPhase() {
        return mode;
    }

    public void applyResult(int result) {
    }

    // A spark of the item's type where it lands.
    public void applyItem(short type, short x, short y, long time, boolean a, boolean b, boolean c, int d, byte e, byte f) {
        EffectPool.addHitEffect(x, y, type);
    }

    public void takeDamage() {
    }

    public boolean canUpdate() {
        return true;
    }

    public boolean isPersistent() {
        return false;
    }

    public abstract void drawSprite(Graphics g);

    public abstract void updateState();

    public abstract void onCollide(short tileX, short tileY);

    public abstract boolean isSolid();
}
