package unnamed;

import java.util.Vector;

public final class AutoUpXu extends Thread implements Action {
	public static int state;
	public static String[] labels = {"OFF", "ON"};

	public static void pause(long ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { e.printStackTrace(); }
	}

	public static void sellCards() {
		int idx = 0;
		int count = PlayerInfo.bagItems.size();
		for (int k = 0; k < count; k++) {
			int i = idx;
			InventoryItem it = (InventoryItem) PlayerInfo.bagItems.elementAt(k);
			String item = "";
			ListHandler cb = new ListHandler(null, it, i);
			Vector items = new Vector();
			items.addElement(new ListEntry(item, cb, it));
			if (DataUtil.getTemplate(it.templateId).name.indexOf("Thẻ mua bán") != -1) {
				NetworkSender.getInstance().sendSellItem(it.id);
			}
			idx++;
		}
	}

	public static void clearSlots() {
		NetworkSender.getInstance().sendClose(0);
		GameMain.refreshScreen();
	}

	public static void triggerAction() {
		NetworkSender.getInstance().sendRequest(23, 4, 4);
		pause(1000L);
	}

	public static void sendBatch() {
		NetworkSender.getInstance().sendRequest((short) 12, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 13, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 14, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 15, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 16, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 17, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 18, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 19, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 20, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 21, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 22, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 23, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 28, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 29, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 30, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 31, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 32, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 33, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 34, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 35, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 36, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 37, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 38, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 39, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 40, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 41, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 42, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 43, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 44, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 45, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 46, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 47, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 48, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 49, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 50, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 51, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 52, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 53, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 54, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 55, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 56, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 57, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 58, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 59, 0, (byte) 0);
		NetworkSender.getInstance().sendRequest((short) 60, 0, (byte) 0);
	}

	public static void applyToAll() {
		ItemBag.items = InventoryItem.getAll();
		for (int ii = 0; ii < ItemBag.items.size(); ii++) {
			ItemBag.current = (InventoryItem) ItemBag.items.elementAt(ii);
			NetworkSender.getInstance().sendItemAction(ItemBag.current.id, 4, 0, 0);
		}
	}

	public static void equipMatching() {
		int indx = 0;
		int count = PlayerInfo.bagItems.size();
		for (int k = 0; k < count; k++) {
			int i = indx;
			InventoryItem it = (InventoryItem) PlayerInfo.bagItems.elementAt(k);
			String item = "";
			ListHandler cb = new ListHandler(null, it, i);
			Vector items = new Vector();
			items.addElement(new ListEntry(item, cb, it));
			if (DataUtil.getTemplate(it.templateId).name.indexOf("Nhạn Linh Kiếm") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Khổng tước kiếm") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Cung") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Búa") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Kiếm") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Đao") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Bút") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Ngọc") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Giày") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Dây") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Găng") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Nón") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Quần") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("nữ") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Áo") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("mao") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("bào") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("mão") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("nam") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("búa") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("cung") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("y") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("bút") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("đao") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("nữ") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Nhẫn") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Vạn Hoa Kiếm") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Vạn Linh Đao") != -1
					|| DataUtil.getTemplate(it.templateId).name.indexOf("Vu Điện kiếm") != -1) {
				NetworkSender.getInstance().sendEquip(it.id);
			}
			indx++;
		}
	}

	public static String getStatus() {
		return "* Auto Up Xu: " + labels[state];
	}

	// Cycles the on/off state and starts the worker when switched on.
	public final void execute() {
		AutoPowderThread.index = 0;
		state++;
		if (state >= labels.length) state = 0;
		GameMain.menu.mode = 3;
		if (state == 1) this.start();
	}

	public final void run() {
		ChatLog.add("Đã bật auto Up Xu !");
		while (state != 0 && state < labels.length) {
			switch (state) {
			case 1:
				int level = GameMain.gameScreen.player.getLevel();
				byte classId = GameMain.gameScreen.player.classId;
				if (GameMain.gameScreen.player.hp > 1 && GameMain.currentScreen == GameMain.gameScreen && (GameSettings.mapId != 0 && GameSettings.mapId != 70)) {
					if ((level >= 70 && classId == 2 || level >= 35 && classId == 1 || level >= 80 && classId == 3 || classId == 0)) {
						sellCards();
						pause(2000L);
						clearSlots();
						pause(2000L);
						equipMatching();
						pause(2000L);
						triggerAction();
						pause(1500L);
						sendBatch();
						if (GameMain.gameScreen.player.gold >= 22000000L && GameMain.currentScreen == GameMain.gameScreen) {
							GameMain.menu.show(3);
							pause(1000L);
							NetworkSender.getInstance().sendGold(Integer.parseInt("15000000"));
							pause(1000L);
							GameMain.keyStates[13] = true;
							pause(1000L);
							GameMain.menu.show(2);
						}
					}
				}
				try {
					Thread.sleep(300000L);
				} catch (Exception ex) { }
			}
		}
	}
}
