/*
 * Runs the game screen's panel for the character and skill tabs. select resets the cursor, the
 * picks and the hotkey position when a tab opens. handleInput works in two stages set by
 * EffectRenderer.viewState: it first collects picked skills in order, then hands them to 7, 9 and
 * 0 as those keys are pressed. sync sends the three hotkeys' ids to the server.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The player's skills and the game screen's tabbed panel that lists them. On the skill tab 2/4/6/8
 * move, 5 picks the skill under the cursor and the right soft key turns to the hotkeys: there 7, 9
 * and 0 each take the next pick, and the right soft key closes the panel. The left soft key shows
 * the panel's commands.
 */
public final class SkillManager {
    public static final int[] KEYS = {7, 9, 0};
    private static final SkillManager instance = new SkillManager();
    // the server's skill messages: id, name, type, damage, repeat index
    public final Vector skills = new Vector();
    public final Message[] hotkeys = new Message[3];
    /**
     * Skills picked in order on the skill tab; next counts how many of them the hotkeys have
     * taken.
     */
    private final Vector picks = new Vector();
    private int next;
    private int cursor;
    int tab;

    public static SkillManager getInstance() {
        return instance;
    }

    public static void openTab(int tab) {
        // Opening a tab returns to the pick stage, makes the panel active and closes the menu,
        // which would otherwise take the keys.
        EffectRenderer.viewState = EffectRenderer.defaultViewState;
        GameMain.gameScreen.tabs.select(tab);
        GameMain.gameScreen.setActive(true);
        GameMain.menu.close();
    }

    public final void select(int tab) {
        this.tab = tab;
        cursor = 0;
        next = 0;
        picks.removeAllElements();
    }

    // The hotkeys' skill ids, -1 for an empty one.
    public final void sync() {
        String[] ids = new String[3];
        for (int i = 0; i < 3; i++) {
            // Field 1 of a skill message is its id, and an empty hotkey is sent as -1.
            ids[i] = hotkeys[i] == null ? "-1" : hotkeys[i].fields[1];
        }
        NetworkSender.getInstance().sendSkills(ids[0], ids[1], ids[2]);
    }

    final void handleInput() {
        if (GameCanvas.isPressed(12)) {
            GameMain.menu.show(6);
        } else if (EffectRenderer.viewState == EffectRenderer.defaultViewState) {
            // The grid has four columns, so up and down move by 4 and left and right by 1; with 10
            // skills, down from 8 gives 12, which is clamped to 9.
            int moved = cursor + (GameCanvas.isPressed(2) ? -4 : 0) + (GameCanvas.isPressed(8) ? 4 : 0)
                    + (GameCanvas.isPressed(4) ? -1 : 0) + (GameCanvas.isPressed(6) ? 1 : 0);
            // With no skills the clamp gives max(0, -1) = 0, and the size check below keeps key 5
            // from reading an empty list.
            cursor = Math.max(0, Math.min(skills.size() - 1, moved));
            // Picks happen only on tab 3, and each skill is picked at most once.
            if (GameCanvas.isPressed(5) && tab == 3 && skills.size() > 0 && !picks.contains(skills.elementAt(cursor))) {
                picks.addElement(skills.elementAt(cursor));
            }
            if (GameCanvas.isPressed(13)) {
                // viewState 1 is the hotkey stage.
                EffectRenderer.viewState = 1;
            }
        } else {
            for (int i = 0; i < 3; i++) {
                // Several hotkeys pressed in one tick take picks in the order 7, 9, 0, and presses
                // after the picks run out change nothing.
                if (GameCanvas.isPressed(KEYS[i]) && next < picks.size()) {
                    hotkeys[i] = (Message) picks.elementAt(next++);
                }
            }
            if (GameCanvas.isPressed(13)) {
                GameMain.gameScreen.setActive(false);
            }
        }
    }

    final void paint(Graphics g) {
        Character player = GameMain.gameScreen.player;
        DataUtil.drawFrame(g, 6, 16, GameMain.screenWidth - 12, GameMain.screenHeight - 40);
        Fonts.bigFont.draw(g, tab == 3 ? "Kỹ năng" : "Nhân vật", GameMain.screenWidth / 2, 19, 2);
        if (tab != 3) {
            Fonts.font.draw(g, player.name + "  Lv " + player.getLevel(), 12, 42, 0);
            Fonts.font.draw(g, "HP " + player.hp + "/" + player.maxHp + "  MP " + player.mp + "/" + player.maxMp, 12, 58, 0);
            return;
        }
        // Each cell is a quarter of the width less 20: on a 240-pixel screen each is 55 wide, so
        // skill 5 sits at x = 65, y = 56.
        int cell = (GameMain.screenWidth - 20) / 4;
        for (int i = 0; i < skills.size(); i++) {
            Message skill = (Message) skills.elementAt(i);
            if (i == cursor) {
                DataUtil.fillHighlight(g, 10 + i % 4 * cell, 40 + i / 4 * 16, cell, 16);
            }
            Fonts.smallFont.draw(g, (picks.contains(skill) ? "*" : "") + skill.fields[2], 12 + i % 4 * cell, 41 + i / 4 * 16, 0);
        }
        Fonts.smallFont.draw(g, EffectRenderer.viewState == EffectRenderer.defaultViewState ? "5: chọn  Phải: gán phím" : "7/9/0: gán  Phải: đóng", 12,
                GameMain.screenHeight - 40, 0);
    }
}
