/*
 * Each tick, update advances every object from last to first, drops the removable ones, picks the
 * nearest living non-player character as focus and then ticks the effect pool. handleInput turns
 * keys into steps, the focus menu and casts. cast installs an effect on the player and sends the
 * pet after the same targets. paint layers the world, HUD, chat, hotkey row and skill panel.
 * menuItems builds the entries of each menu mode, with actions bound to this screen.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game screen: the player, the world's characters and the pet, the effects and floating texts,
 * the chat log, the HUD and the skill panel. Its menus create the actions that take it as owner.
 */
public final class EffectRenderer extends Screen {
    private static final String TOP_UP = "Nhập seri và mã thẻ, rồi bấm Gửi.";
    public static final Vector channels = new Vector();
    // the server's teleport points: name and three values
    public static final Vector points = new Vector();
    public static final int defaultViewState = 0;
    public static int viewState;
    public static String selectedName = "";
    public static Image sheet = DataUtil.loadImage("/i/sheet.png");
    public static boolean tradeOpen;
    public static boolean tradeReady;
    /**
     * Added to objects first, in the constructor.
     */
    public final Character player = new Character();
    public final SkillManager tabs = SkillManager.getInstance();
    public final Vector objects = new Vector();
    public Character tradeTarget;
    public Enemy pet;
    /**
     * Recomputed on every update; null when no other character with hp above 0 is in the list.
     */
    Character focus;
    /**
     * While true, every key goes to the skill panel, and the panel is painted over the screen.
     */
    boolean active;
    /**
     * Moved to 60 pixels above the focus on each update, and drawn only while there is a focus.
     */
    private final FrameSprite marker = new FrameSprite(0, 0, 0, 0, 0, 0, false, false);

    EffectRenderer() {
        // A fresh sprite table for each game screen; addPet fills it by pet id.
        Enemy.sprites = new Hashtable();
        player.kind = 1;
        objects.addElement(player);
        // The left soft key opens menu mode 2, the main menu built in menuItems.
        leftKey = new MenuItem("Menu", new SubMenuAction(2));
    }

    // Launches the projectile that carries a cast's damage to the target: style 2 a bullet from
    // (x, y), 1 and 0 the two arrows that fall on it.
    public static void draw(int type, Character g, GameObject target, int x, int y, int damage, int flip, int style) {
        // Stores the damage on the target, where Character.takeDamage reads it.
        target.damage = damage;
        // Flip 2 gives the arrow side 1 and any other flip side 0; style 1 passes 0 as the next
        // argument, and every other style that isn't 2 passes 1.
        EffectPool.effects.addElement(style == 2 ? (Entity) new HomingBullet(x, y, target)
                : new HomingArrow(target, flip == 2 ? 1 : 0, style == 1 ? 0 : 1, 12));
    }

    public static void showMessage(Character c, String text, int ticks) {
        // Places the text 15 pixels above the head point: with posY 100 and the default headOffset
        // of -40, it appears at y 45.
        GameMain.gameScreen.addFloatingText(text, 1, c.posX, c.posY + c.headOffset - 15, 0, 0);
    }

    // Colour 0 red, 1 white; the text rises by dy each tick for a second, in the big font if font is 1.
    public final void addFloatingText(String text, int color, int x, int y, int font, int dy) {
        EffectPool.effects.addElement(new FloatingText(text, color, x, y, font, dy));
    }

    public final void applyHit(Character g, GameObject target, int ox, int oy, int facing, int damage, int count) {
        // Stores the damage so that takeDamage, which for a Character passes it to applyResult,
        // deducts it; the red text uses the big font and rises 2 pixels a tick from the offset
        // point.
        target.damage = damage;
        addFloatingText("-" + damage, 0, target.posX + ox, target.posY + oy, 1, -2);
        target.takeDamage();
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void unload() {
        needsRefresh = true;
    }

    void addCharacter(Message m) {
        // Message fields: 1 is the name, 2 the kind, 3 and 4 the position, 5 the hp (also the max)
        // and 6 the level.
        Character c = new Character();
        c.name = m.fields[1];
        c.kind = m.getInt(2);
        c.placeNear((short) m.getInt(3), (short) m.getInt(4));
        c.hp = c.maxHp = m.getInt(5);
        c.setLevel((short) m.getInt(6));
        objects.addElement(c);
    }

    void addPet(int id) {
        // Loads the pet's data from /s/<id>.dat into Enemy.sprites, under the id's string, before
        // the Enemy is built.
        Enemy.sprites.put(String.valueOf(id), new SpriteData(DataUtil.readResource("/s/" + id + ".dat")));
        pet = new Enemy(player, id);
        objects.addElement(pet);
    }

    // The world's tick; the focus is the nearest living character.
    public final void update() {
        Character nearest = null;
        // Runs backwards, so removing at i leaves the lower indices still to visit unchanged.
        for (int i = objects.size() - 1; i >= 0; i--) {
            GameObject o = (GameObject) objects.elementAt(i);
            if (o.canUpdate()) {
                o.updateState();
            }
            // A removable object is still updated on this tick before it goes.
            if (o.removable) {
                objects.removeElementAt(i);
            } else if (o instanceof Character && o != player && ((Character) o).hp > 0
                    && (nearest == null || distance(o) < distance(nearest))) {
                nearest = (Character) o;
            }
        }
        focus = nearest;
        if (focus != null) {
            marker.x = focus.posX;
            marker.y = focus.posY - 60;
        }
        // Effects advance after the objects, within the same tick.
        EffectPool.update();
    }

    private int distance(GameObject o) {
        return GeometryUtil.distance(o.posX, o.posY, player.posX, player.posY);
    }

    // Arrows walk, 5 opens the focus's menu, 7, 9 and 0 cast their skill at it.
    public final void handleInput() {
        // With the skill panel open, walking and casts are skipped and every key goes to the
        // panel.
        if (active) {
            tabs.handleInput();
            return;
        }
        // Each press steps 24 pixels. Left wins over right and up over down: if 4 was pressed, key
        // 6 isn't read, so its press stays for a later tick.
        int dx = GameCanvas.isPressed(4) ? -24 : GameCanvas.isPressed(6) ? 24 : 0;
        int dy = GameCanvas.isPressed(2) ? -24 : GameCanvas.isPressed(8) ? 24 : 0;
        if (dx != 0 || dy != 0) {
            player.startMoveTo(player.posX, player.posY, (short) (player.posX + dx), (short) (player.posY + dy));
        }
        if (GameCanvas.isPressed(5) && focus != null) {
            GameMain.menu.open(focus, focus.posX, focus.posY);
        }
        // KEYS and hotkeys share an index, so the key KEYS[i] casts hotkey slot i.
        for (int i = 0; i < 3; i++) {
            if (GameCanvas.isPressed(SkillManager.KEYS[i])) {
                cast(tabs.hotkeys[i]);
            }
        }
        super.handleInput();
    }

    // Skill type 0 pulses at the focus, 1 hits every character near it, 2 repeats at it; the pet
    // walks to the same targets and deals the same damage.
    private void cast(Message skill) {
        // No cast without a skill or a focus, or while the player is still casting.
        if (skill == null || focus == null || player.active) {
            return;
        }
        // Skill message fields: 3 is the type, 4 the damage and 5 the repeat index; paint shows
        // field 2 as the hotkey label.
        int type = skill.getInt(3);
        Vector targets = new Vector();
        for (int i = 0; i < objects.size(); i++) {
            Object o = objects.elementAt(i);
            // The focus is always a target; for type 1, any other living non-player character
            // closer than 48 to the focus joins, so one at 30 pixels is hit and one at 48 is not.
            if (o == focus || type == 1 && o instanceof Character && o != player && ((Character) o).hp > 0
                    && GeometryUtil.distance(focus.posX, focus.posY, ((Character) o).posX, ((Character) o).posY) < 48) {
                targets.addElement(o);
            }
        }
        if (type == 1) {
            GroupEffect group = new GroupEffect(0);
            group.setTargets(targets);
            player.effect = group;
        } else if (type == 2) {
            RepeatEffect repeat = new RepeatEffect(0);
            // The index is set before computeCount is called.
            repeat.setIndex(skill.getInt(5));
            repeat.computeCount();
            player.effect = repeat;
        } else {
            player.effect = new PulseEffect();
        }
        player.target = focus;
        player.damage = skill.getInt(4);
        // Resetting stage restarts the count that the base Effect.update checks, so the cast ends
        // after stage 15 again.
        player.stage = 0;
        // active makes updateState run the effect each tick and report mode 2, and it blocks
        // further casts until the effect clears it.
        player.active = true;
        if (pet != null) {
            // Every target gets the player's damage, and the same array is passed for both damage
            // arguments.
            int[] damages = new int[targets.size()];
            for (int i = 0; i < damages.length; i++) {
                damages[i] = player.damage;
            }
            pet.startFollowing(targets, (byte) 0, (short) 15, damages, damages);
        }
    }

    // The world alone, as the background of other screens.
    public final void render(Graphics g) {
        // Clears to the ground colour, then draws the objects in list order, then the focus marker
        // and the effects on top.
        g.setColor(0x305828);
        g.fillRect(0, 0, GameMain.screenWidth, GameMain.screenHeight);
        for (int i = 0; i < objects.size(); i++) {
            ((GameObject) objects.elementAt(i)).drawSprite(g);
        }
        if (focus != null) {
            marker.draw(g);
        }
        EffectPool.draw(g);
    }

    public final void paint(Graphics g) {
        render(g);
        GameMain.drawHud(g);
        Fonts.smallFont.draw(g, selectedName, GameMain.screenWidth - 2, 14, 1);
        if (tradeOpen) {
            Fonts.font.draw(g, "Giao dịch: " + tradeTarget.name + (tradeReady ? " (sẵn sàng)" : ""), GameMain.screenWidth / 2, 28, 2);
        }
        for (int i = 0; i < ChatLog.lines.size(); i++) {
            // Lines sit 12 pixels apart above the hotkey row, with the newest lowest: with 4
            // lines, the oldest is at screenHeight - 76 and the newest at screenHeight - 40.
            Fonts.smallFont.draw(g, (String) ChatLog.lines.elementAt(i), 2, GameMain.screenHeight - 28 - (ChatLog.lines.size() - i) * 12, 0);
        }
        String keys = "";
        for (int i = 0; i < 3; i++) {
            // An empty slot shows "-" after its key.
            keys += " " + SkillManager.KEYS[i] + ":" + (tabs.hotkeys[i] == null ? "-" : tabs.hotkeys[i].fields[2]);
        }
        Fonts.smallFont.draw(g, keys, GameMain.screenWidth - 2, GameMain.screenHeight - 28, 1);
        // The skill panel goes over the HUD and the chat; super.paint is drawn last.
        if (active) {
            tabs.paint(g);
        }
        super.paint(g);
    }

    // The entries of each menu mode (see MenuManager).
    final Vector menuItems(int mode) {
        Vector items = new Vector();
        if (mode == 1) {
            // Mode 1 is the focus menu opened by key 5; the trade request is sent with the
            // target's name.
            items.addElement(new MenuItem("Giao dịch", new Action() {
                public void execute() {
                    tradeTarget = (Character) GameMain.menu.target;
                    NetworkSender.getInstance().sendTrade(tradeTarget.name);
                }
            }));
        } else if (mode == 2) {
            items.addElement(new MenuItem("Auto", new SubMenuAction(3)));
            items.addElement(new MenuItem("Kênh thế giới", new Action() {
                public void execute() {
                    // The channel screen is created once and reused on later openings.
                    if (ChannelScreen.instance == null) {
                        ChannelScreen.instance = new ChannelScreen();
                    }
                    ChannelScreen.instance.onShow();
                }
            }));
            items.addElement(new MenuItem("Kỹ năng", new Action() {
                public void execute() {
                    SkillManager.openTab(3);
                }
            }));
            items.addElement(new MenuItem("Khu vực", new SubMenuAction(4)));
            items.addElement(new MenuItem("Dịch chuyển", new SubMenuAction(5)));
            items.addElement(new MenuItem("Nạp lượng", new ShowTextAction(GameMain.canvas, TOP_UP)));
            items.addElement(new MenuItem("Nạp xu", new ShowOtherTextAction(GameMain.canvas, TOP_UP)));
            items.addElement(new MenuItem("Mở menu 6", new OpenMenuAction(this)));
            items.addElement(new MenuItem("Gói 102", new SendPacketAction()));
            items.addElement(new MenuItem("Chuỗi lệnh", new Action() {
                public void execute() {
                    EffectData.playSequence();
                }
            }));
            if (tradeOpen) {
                items.addElement(new MenuItem("Hủy giao dịch", new CancelTradeAction(this)));
            }
        } else if (mode == 3) {
            items.addElement(new MenuItem("Auto chat", new AutoChatSender()));
            items.addElement(new MenuItem(AutoUpXu.getStatus(), new AutoUpXu()));
            items.addElement(new MenuItem(AutoPowderThread.getStatusLabel(), new AutoPowderThread()));
            items.addElement(new MenuItem(SkillCycler.getSkillLabel(), new SkillCycler(this)));
        } else if (mode == 4) {
            // Mode 4's entries come whole from Level.
            return Level.menuItems();
        } else if (mode == 5) {
            // Fields 2 to 4 of each point fill three coords, so entry i owns coords[i*3] to
            // coords[i*3+2]; every entry shares the same arrays and differs only by its index.
            String[] labels = new String[points.size()];
            short[] coords = new short[labels.length * 3];
            for (int i = 0; i < labels.length; i++) {
                Message point = (Message) points.elementAt(i);
                labels[i] = point.fields[1];
                for (int k = 0; k < 3; k++) {
                    coords[i * 3 + k] = (short) point.getInt(2 + k);
                }
                items.addElement(new MenuItem(labels[i], new SelectMenuItemAction(this, coords, i, labels)));
            }
        } else if (mode == 6) {
            items.addElement(new MenuItem("Đồng bộ phím", new SyncRoleAction(this)));
            items.addElement(new MenuItem("Mặc định", new ResetViewAction(this)));
            items.addElement(new MenuItem("Đóng", new DisableFlagAction(this)));
        }
        return items;
    }

    /** A text that rises from a hit and fades after a second. */
    private static final class FloatingText extends Entity {
        private final String text;
        private final int color;
        private final int font;
        private final int dy;
        /**
         * 20 ticks, one second at 50 ms a tick.
         */
        private int life = 20;

        FloatingText(String text, int color, int x, int y, int font, int dy) {
            this.text = text;
            this.color = color;
            this.x = x;
            this.y = y;
            this.font = font;
            this.dy = dy;
        }

        public void update() {
            y += dy;
            // finished becomes true on the update that brings life to 0, the twentieth.
            finished = --life <= 0;
        }

        public void draw(Graphics g) {
            // Font 1 is bold medium; any other value is small plain.
            g.setFont(Font.getFont(Font.FACE_SYSTEM, font == 1 ? Font.STYLE_BOLD : Font.STYLE_PLAIN, font == 1 ? Font.SIZE_MEDIUM : Font.SIZE_SMALL));
            g.setColor(color == 0 ? 0xff4040 : 0xffffff);
            g.drawString(text, x, y, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }
}
