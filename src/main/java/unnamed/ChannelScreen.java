/*
 * Shows a scrollable list of channel names, drawn as a framed panel over the game screen. onShow
 * calls rebuildEntries, which copies the entries from EffectRenderer.channels, word-wraps each
 * name and works out how far the list can scroll. paint draws the list shifted up by scrollY, with
 * a highlight on the selected line. handleInput sets the scroll target and selection from pointer
 * drags, pointer releases and keys 8 and 2, and eases scrollY toward that target once per call.
 * Selection and scrolling both count wrapped lines of 15 pixels, not entries.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ChannelScreen extends Screen {
    public static ChannelScreen instance;
    /**
     * Only pointer drags clamp this to 0..maxScroll; key moves can set it below 0, and the scrollY
     * clamp then holds the view at the top.
     */
    private int targetScroll; // scroll target
    private int scrollY; // current scroll
    /**
     * Holds only the leftover sixteenths of a pixel between easing steps, because handleInput
     * masks it with 15 after each move.
     */
    private int scrollVelocity;
    private int scrollDelta;
    private int maxScroll;

    /**
     * This is a line index, not an entry index: a name that wraps onto two lines takes two
     * selectable rows.
     */
    public int selectedIndex; // selected entry
    public int entryCount; // total entry lines

    /**
     * Holds the same ChannelEntry objects as EffectRenderer.channels, so the lines written by
     * rebuildEntries are stored on those shared objects.
     */
    private Vector entries; // ChannelEntry list

    private boolean wasDragging;
    private int dragStartScroll;

    public final void onShow() {
        super.onShow();
        rebuildEntries();
    }

    public final void rebuildEntries() {
        entries = new Vector();
        entryCount = 0;
        ChannelEntry entry;
        for (int i = 0; i < EffectRenderer.channels.size(); i++) {
            entry = (ChannelEntry) EffectRenderer.channels.elementAt(i);
            // Wraps to the panel width minus margins, so a long name becomes several 15-pixel rows
            // that entryCount counts one by one.
            entry.lines = Fonts.smallFont.wrap(entry.name,
                    GameMain.screenWidth - 44);
            entries.addElement(entry);
            entryCount += entry.lines.length;
        }
        // Content height plus a 35-pixel margin, minus the panel height. Example: 30 lines with
        // screenHeight 320 give 450 - 260 + 35 = 225; 10 lines give -75, which is clamped to 0.
        maxScroll = entryCount * 15 - (GameMain.screenHeight - 60) + 35;
        if (maxScroll < 0) {
            maxScroll = 0;
        }
        // Resetting both values stops any easing left over from the previous list.
        targetScroll = 0;
        scrollY = 0;
    }

    public ChannelScreen() {
        entries = new Vector();
        leftKey = new MenuItem("Đóng", new ButtonListener(this));
    }

    public final void paint(Graphics graphics) {

        GameMain.gameScreen.render(graphics);
        DataUtil.drawFrame(graphics, 20, 20, GameMain.screenWidth - 40, GameMain.screenHeight - 60);
        Fonts.bigFont.draw(graphics, "Kênh thế giới", GameMain.screenWidth / 2, 26, 2);
        // The clip begins just below the title row, and both translations put row 0 at the panel's
        // inner top, shifted up by the current scroll.
        graphics.setClip(20, 46, GameMain.screenWidth - 40, GameMain.screenHeight - 90);
        graphics.translate(20, 47);
        graphics.translate(0, -scrollY);
        if (entries.size() > 0)
            DataUtil.fillHighlight(graphics, 4, selectedIndex * 15 + 2, GameMain.screenWidth - 49, 15);
        int y = 2;
        ChannelEntry entry;
        for (int i = 0; i < entries.size(); i++) {
            entry = (ChannelEntry) entries.elementAt(i);
            for (int k = 0; k < entry.lines.length; k++) {
                Fonts.smallFont.draw(graphics, entry.lines[k], 8, y, 0);
                y += 15;
            }
        }
        // Undoes both earlier translations in one call, so the HUD and the base class draw in
        // screen coordinates.
        graphics.translate(-20, scrollY - 47);

        GameMain.drawHud(graphics);
        graphics.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
        super.paint(graphics);
    }

    /**
     * Handles pointer dragging, selection and key navigation.
     */
    public final void handleInput() {
        int moveDir = 0;
        // Pointer input counts only inside the panel rectangle; keys and easing below still run
        // when the pointer is elsewhere.
        if (GameMain.isInside(20, 20, GameMain.screenWidth - 40, GameMain.screenHeight - 60)) {
            if (GameMain.pointerDown) {
                // The scroll is recorded once per press, so each drag offset is measured from
                // where the scroll stood when the press began.
                if (!this.wasDragging) {
                    this.dragStartScroll = this.scrollY;
                    this.wasDragging = true;
                }

                int deltaY = GameMain.pointerY - GameMain.pointerDownY;
                if (deltaY != 0) {
                    this.targetScroll = this.dragStartScroll + deltaY;
                    if (this.targetScroll < 0) {
                        this.targetScroll = 0;
                    }
                    if (this.targetScroll > this.maxScroll) {
                        this.targetScroll = this.maxScroll;
                    }
                }
            }

            if (GameMain.pointerReleased) {
                GameMain.pointerReleased = false;
                // Maps the press point to a line using the scroll target. Example: targetScroll 0
                // and pointerDownY 80 give (80 - 47) / 15 = 2. The result is then clamped to the
                // valid lines.
                selectedIndex = (targetScroll + GameMain.pointerDownY - 47) / 15;
                if (selectedIndex > entryCount - 1) {
                    selectedIndex = entryCount - 1;
                }
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                wasDragging = false;
            }
        }
        // Each key press is consumed here, so one press moves the selection by exactly one line.
        if (GameMain.keyStates[8]) {
            GameMain.keyStates[8] = false;
            selectedIndex++;
            if (selectedIndex > entryCount - 1) {
                selectedIndex = entryCount - 1;
            }
            moveDir = 1;
        } else if (GameMain.keyStates[2]) {
            GameMain.keyStates[2] = false;
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            moveDir = 1;
        }
        if (this.scrollY != this.targetScroll) {
            // Each step moves about a quarter of the gap. Example: a gap of 100 gives 400, scrollY
            // rises by 25 and the velocity becomes 0; the next gap of 75 gives 300, a move of 18
            // and a remainder of 12.
            this.scrollDelta = this.targetScroll - this.scrollY << 2;
            this.scrollVelocity += this.scrollDelta;
            this.scrollY += this.scrollVelocity >> 4;
            this.scrollVelocity &= 15;
            if (this.scrollY < 0) {
                this.scrollY = 0;
            }
            if (this.scrollY > this.maxScroll) {
                this.scrollY = this.maxScroll;
            }
        }
        if (moveDir != 0) {
            // Scrolls so the selected line sits one fifth of the panel height below the top. This
            // runs after easing, so the view starts moving on the next call.
            this.targetScroll = selectedIndex * 15 - (GameMain.screenHeight - 60) / 5;
        }
        super.handleInput();
    }

    public final void onExit() {
        GameMain.gameScreen.unload();
        super.onExit();
    }

}
