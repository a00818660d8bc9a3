/*
 * Exercises the running world and its parts: walking, timed removal of characters, the focus, a
 * hotkey cast, effect stages, projectiles, movers, the pet's modes and EffectData parsing. Tests
 * on the live screen add characters through add and then sleep, because the game updates those
 * characters on its own. The other tests build bare characters with at and call the update methods
 * by hand, counting ticks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class WorldTest extends GameTest {
    private final EffectRenderer screen = GameMain.gameScreen;
    private final Character player = screen.player;

    /**
     * Builds a tab-separated char message from name, kind, x, y, hp and level and passes it to
     * addCharacter. The return value relies on addCharacter appending the new Character to the end
     * of objects.
     */
    private Character add(String name, int kind, int x, int y, int hp, int level) {
        screen.addCharacter(new Message("char\t" + name + "\t" + kind + "\t" + x + "\t" + y + "\t" + hp + "\t" + level));
        return (Character) screen.objects.lastElement();
    }

    /**
     * Builds a bare Character with only its position and hp set, for tests that drive updates by
     * hand.
     */
    private static Character at(int x, int y, int hp) {
        Character c = new Character();
        c.posX = (short) x;
        c.posY = (short) y;
        c.hp = hp;
        return c;
    }

    @Test
    public void arrowsWalkThePlayerAndCharactersLeaveByKindAndLevel() throws Exception {
        short x = player.posX;
        press(-3);
        Thread.sleep(1000);
        // Holding the key for one second moves the player 24 to the left.
        assertEquals(x - 24, player.posX);
        Character spider = (Character) screen.objects.elementAt(3);
        assertEquals(3, spider.kind);
        Character young = add("Dơi", 4, 10, 20, 50, 9);
        Character old = add("Rồng", 4, 10, 20, 50, 10);
        // The two new characters share kind 4 and differ only in level. After 16 s the level 9 one
        // is gone and the level 10 one stays. After 26 s the kind 3 spider is gone too, while the
        // level 10 one still stays.
        Thread.sleep(16000);
        assertFalse(screen.objects.contains(young));
        assertTrue(screen.objects.contains(old));
        Thread.sleep(10000);
        assertFalse(screen.objects.contains(spider));
        assertTrue(screen.objects.contains(old));
    }

    @Test
    public void theFocusIsTheNearestLivingCharacter() throws Exception {
        Character near = add("Bù nhìn", 2, player.posX, player.posY, 40, 1);
        Thread.sleep(150);
        // Placed on the player with hp above zero, the character becomes the focus within 150 ms;
        // at hp 0 it loses the focus.
        assertSame(near, screen.focus);
        near.hp = 0;
        Thread.sleep(150);
        assertNotSame(near, screen.focus);
    }

    @Test
    public void aHotkeyCastHitsTheFocusUntilItLeavesAndDrops() throws Exception {
        Character dummy = add("Rơm", 2, player.posX + 30, player.posY, 60, 1);
        // Hotkey 0 gets the first skill, and key 55 then starts the cast and puts the pet in mode
        // 2.
        screen.tabs.hotkeys[0] = (Message) screen.tabs.skills.elementAt(0);
        Thread.sleep(150);
        press(55);
        assertTrue(player.active);
        assertEquals(2, screen.pet.mode);
        Vector seen = new Vector();
        boolean dropped = false;
        // Samples the dummy's hp every 20 ms for up to 4 s while it is still in objects. Each
        // distinct value is kept, and the effect pool is scanned for a BouncingItem.
        for (int i = 0; i < 200 && screen.objects.contains(dummy); i++) {
            if (!seen.contains(dummy.hp)) {
                seen.addElement(dummy.hp);
            }
            Object[] effects = EffectPool.effects.toArray();
            for (int k = 0; k < effects.length; k++) {
                dropped |= effects[k] instanceof BouncingItem;
            }
            Thread.sleep(20);
        }
        // Only 60, 30 and 0 may appear, meaning two hits of 30 before the dummy leaves. The
        // autoboxed Integers let the Vector equal the list under List equality.
        assertEquals(Arrays.asList(60, 30, 0), seen);
        assertTrue(dropped);
    }

    /**
     * Runs effect.update on a fresh caster at (0, 100) until the effect clears active, at most 60
     * ticks, and fails if it is still active. It then waits two seconds before the caller reads
     * the target's hp.
     */
    private static void cast(Effect effect, Character target, int damage) throws Exception {
        Character caster = at(0, 100, 1);
        caster.target = target;
        caster.damage = damage;
        caster.active = true;
        for (int i = 0; i < 60 && caster.active; i++) {
            effect.update(caster);
        }
        assertFalse(caster.active);
        Thread.sleep(2000);
    }

    @Test
    public void effectStagesLaunchTheirHitsAndEnd() throws Exception {
        Character target = at(80, 100, 100);
        cast(new PulseEffect(), target, 31);
        // One pulse with damage 31 takes the target from 100 to 69.
        assertEquals(69, target.hp);
        RepeatEffect repeat = new RepeatEffect(0);
        repeat.setIndex(2);
        // With index 2 the repeat count is 3, yet the whole cast takes the target from 69 to 39:
        // 30 in all, not 3 × 31.
        assertEquals(3, repeat.computeCount());
        cast(repeat, target, 31);
        assertEquals(39, target.hp);
        Character first = at(60, 100, 1000);
        Character second = at(90, 100, 1000);
        GroupEffect group = new GroupEffect(0);
        group.setTargets(new Vector(Arrays.asList(first, second)));
        cast(group, first, 10);
        // The group cast hits both targets, and each ends 40 to 100 below 1000, so only a range is
        // checked.
        assertTrue(first.hp <= 960 && first.hp >= 900);
        assertTrue(second.hp <= 960 && second.hp >= 900);
    }

    @Test
    public void projectilesArriveAndHitOnce() {
        Character target = at(100, 100, 50);
        target.damage = 20;
        // The bullet reads its damage, 20, from target.damage. Within 30 updates it finishes at x
        // 100 and takes the target from 50 to 30 with a single hit.
        HomingBullet bullet = new HomingBullet(0, 0, target);
        for (int i = 0; i < 30 && !bullet.finished; i++) {
            bullet.update();
        }
        assertTrue(bullet.finished);
        assertEquals(100, bullet.x);
        assertEquals(30, target.hp);
        HomingArrow arrow = new HomingArrow(target, 0, 0, 12);
        // The loop stops at the first change in hp, which must be one hit of 20, from 30 to 10.
        for (int i = 0; i < 30 && target.hp == 30; i++) {
            arrow.update();
        }
        assertEquals(10, target.hp);
    }

    @Test
    public void moversArriveOnTheThirteenthTickAndFadeOutOnSetTarget() {
        Character mover = at(0, 0, 1);
        mover.startMoveTo((short) 0, (short) 0, (short) 100, (short) 0);
        // A move of 100 along x is still short after 12 updates and lands exactly on the 13th.
        for (int i = 0; i < 12; i++) {
            mover.updateMover();
        }
        assertTrue(mover.posX < 100);
        mover.updateMover();
        assertEquals(100, mover.posX);
        // setTarget to (100, -40) also takes 13 updates and then flags the mover removable.
        mover.setTarget((short) 100, (short) -40);
        for (int i = 0; i < 13; i++) {
            mover.updateMover();
        }
        assertEquals(-40, mover.posY);
        assertTrue(mover.removable);
    }

    @Test
    public void petTrailsWaitsChasesAndFollowsTargets() {
        Character owner = at(100, 100, 1);
        owner.kind = 1;
        Enemy pet = new Enemy(owner, 1);
        // After the owner moves 100 away, two updates put the pet in mode 1. Within 100 more
        // updates it reaches mode 4, less than 40 from the owner.
        pet.updateState();
        owner.posX = 200;
        pet.updateState();
        pet.updateState();
        assertEquals(1, pet.mode);
        for (int i = 0; i < 100 && pet.mode == 1; i++) {
            pet.updateState();
        }
        assertEquals(4, pet.mode);
        assertTrue(GeometryUtil.distance(pet.posX, pet.posY, 200, 100) < 40);
        // With the owner's kind set to 0 and the owner far away, the pet goes to mode 3 instead.
        owner.kind = 0;
        owner.posX = 400;
        pet.updateState();
        pet.updateState();
        assertEquals(3, pet.mode);
        Character target = at(pet.posX, pet.posY, 50);
        // While following one target with 20 in both arrays, seven updates take the target from 50
        // to 30 and leave the pet in mode 4.
        pet.startFollowing(new Vector(Arrays.asList(target)), (byte) 0, (short) 15, new int[] {20}, new int[] {20});
        for (int i = 0; i < 7; i++) {
            pet.updateState();
        }
        assertEquals(30, target.hp);
        assertEquals(4, pet.mode);
    }

    @Test
    public void petLeavingWanderForTheTrailDropsTheWanderDrift() {
        Character owner = at(100, 100, 1);
        Enemy pet = new Enemy(owner, 1);
        int y;
        // Keeps updating until an update in mode 0 changes posY, so the pet is caught mid-drift.
        do {
            y = pet.posY;
            pet.updateState();
        } while (pet.mode != 0 || pet.posY == y);
        owner.kind = 1;
        // The owner is placed 43 past the pet, on the side away from x 100, at the pet's height.
        owner.posX = (short) (pet.posX + (pet.posX < 100 ? -43 : 43));
        owner.posY = pet.posY;
        for (int i = 0; i < 3; i++) {
            pet.updateState();
        }
        assertTrue(pet.mode == 1 || pet.mode == 4);
        // Three updates later the pet's posY equals the owner's, so none of the drift carries into
        // the trail.
        assertEquals(owner.posY, pet.posY);
    }

    @Test
    public void effectDataReadsItsFramesAndKeepsWhatCameBeforeACut() {
        byte[] data = DataUtil.readResource("/d/body.dat");
        EffectData body = new EffectData(data);
        // Frame (2, 0) holds two values. getFrameValue reads them by index, and index 5, past the
        // end, gives 0 rather than throwing.
        assertEquals(2, body.getFrame(2, 0).values.length);
        assertEquals(1, body.getFrameValue(1, 2, 0));
        assertEquals(0, body.getFrameValue(5, 2, 0));
        assertEquals(2, body.getFrameValue(0, 3, 1));
        Image image = DataUtil.loadImage("/d/body.png");
        Image drawn = Image.createImage(64, 64);
        Graphics g = drawn.getGraphics();
        // Built from only the first 40 bytes, the EffectData constructor still succeeds and keeps
        // group 0. Drawing that group gives the pixel at (5, 20) the colour 0xd0b090; the mask
        // drops the alpha byte.
        EffectData cut = new EffectData(Arrays.copyOf(data, 40));
        cut.drawGroup(g, 0, 20, 60, 2, image);
        int[] pixel = new int[1];
        drawn.getRGB(pixel, 0, 1, 5, 20, 1, 1);
        assertEquals(0xd0b090, pixel[0] & 0xffffff);
        // Group 1 and the frames lie past the cut, so reaching either throws
        // ArrayIndexOutOfBoundsException.
        try {
            cut.drawGroup(g, 1, 20, 60, 0, image);
            fail("group 1 was cut off");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        try {
            cut.getFrame(0, 0);
            fail("the frames were cut off");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
