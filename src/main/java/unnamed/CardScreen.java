/*
 * Keeps two menu buttons with exactly one selected after a key press, copying the selected
 * button's value into PlayerInfo's selectedItem, and paints both under two fixed labels. Keys 2 or
 * 8 swap the selection, and other keys pass through handleKey to both buttons. Two static helpers
 * sit beside the screen logic. split breaks a string on a separator. autoUse, when
 * GameCanvas.ready is set, reads the player's hp, mp, item counts and gold and sends at most one
 * network request per call.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

final class CardScreen extends Screen
{

	private final MenuButton firstButton;
	private final MenuButton secondButton;
	public static boolean initialized = false;

		CardScreen(GameCanvas arg, MenuButton firstButton, MenuButton secondButton)
	{
		this .firstButton = firstButton;
		this.secondButton = secondButton;
	}

	public final void update() {
		// Either key flips the selection. Whichever button was not selected becomes selected, and
		// its value replaces selectedItem.
		if (((GameCanvas.isPressed(2)) || (GameCanvas.isPressed(8))))
		 {
			if (this.firstButton.selected) {
				this .firstButton.selected = false;
				this .secondButton.selected = true;
				PlayerInfo.getInstance().selectedItem = this.secondButton.value;

			} else {
				this.firstButton.selected = true;
				this.secondButton.selected = false;
				PlayerInfo.getInstance().selectedItem = this.firstButton.value;
			}

		}
		// Both buttons update on every call, whether or not a key was pressed.
		this .firstButton.update();
		this .secondButton.update();
	}
        
            public static  void reset() {
        
    }

	public static String[] split(String original, String separator)
	{
		// The separator is appended when missing so the last piece is caught. "a,b" and "a,b,"
		// both give {"a","b"}, "a,,b" gives {"a","","b"}, and an empty string gives {""}.
		Vector nodes = new Vector();
		String parsed = original;
		if (!parsed.endsWith(separator))
		{
			parsed = parsed + separator;
		}

		int index = parsed.indexOf(separator);
		for (int i = 0; index != -1; ) {
			nodes.addElement(parsed.substring(i, index));
			i = index + separator.length();
			index = parsed.indexOf(separator, i);
		}

		String[] result = new String[nodes.size()];
		nodes.copyInto(result);
		return result;
	}

	public static void autoUse() {
		if (!initialized) {
			initialized = true;
		}
		if (GameCanvas.ready) {
			// The multiply runs before the division: maxHp 250 gives 175. The item count must be
			// at least 2.
			if ((GameMain.gameScreen.player.hp <= GameMain.gameScreen.player.maxHp * Integer.parseInt("70") / Integer.parseInt("100")) && (GameMain.gameScreen.player.items[Integer.parseInt("94")] > Integer.parseInt("1"))) {
				// The conditions are tried in order and only the first match sends, so at most one
				// request goes out per call.
				NetworkSender.getInstance().useItem(Integer.parseInt("94"));
			}
			else {
				// Same pattern for mp at half: maxMp 120 gives a threshold of 60, and more than
				// one of item 96 is needed.
				if ((GameMain.gameScreen.player.mp <= GameMain.gameScreen.player.maxMp * Integer.parseInt("50") / Integer.parseInt("100")) && (GameMain.gameScreen.player.items[Integer.parseInt("96")] > Integer.parseInt("1"))) {
					NetworkSender.getInstance().useItem(Integer.parseInt("96"));
				} else if ((GameMain.gameScreen.player.items[Integer.parseInt("94")] < Integer.parseInt("2000")) && (GameMain.gameScreen.player.gold > Integer.parseInt("50"))) {
					NetworkSender.getInstance().sendCommand(Integer.parseInt("127"));
				} else if ((GameMain.gameScreen.player.items[Integer.parseInt("96")] < Integer.parseInt("2000")) && (GameMain.gameScreen.player.gold > Integer.parseInt("50"))) {
					NetworkSender.getInstance().sendCommand(Integer.parseInt("128"));
				} else if (GameMain.gameScreen.player.gold > Integer.parseInt("500")) {
					
				}
			}

		}



	}

	public final void handleKey(int key) {
		this .firstButton.handleKey(key);
		this.secondButton.handleKey(key);
	}

	public final void paint(Graphics g) {
		// Labels are drawn at fixed y positions 26 and 61, with both starting at x 10.
		Fonts.font.draw(g, "Seri", 10, 26, 0);
		Fonts.font.draw(g, "Mã thẻ", 10, 61, 0);
		this.firstButton.paint(g);
		// The clip is set after the first button is drawn, so only the second button is confined
		// to the 140 by 100 area at the origin.
		g.setClip(0, 0, 140, 100);
		this.secondButton.paint(g);
	}
}
