package unnamed;

import java.util.Vector;

public final class AutoPowderThread extends Thread implements Action {
    public static int index;
    public static String[] labels = new String[]{"OFF", "ON"};

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public static void useAllItems() {
        ItemBag.items = InventoryItem.getAll();

        for (int i = 0; i < ItemBag.items.size(); ++i) {
            ItemBag.current = (InventoryItem) ItemBag.items.elementAt(i);
            NetworkSender.getInstance().sendItemAction(ItemBag.current.id, 4, 0, 0);
        }

    }

    public static void closeShop() {
        NetworkSender.getInstance().sendClose(0);
        GameMain.closeScreen();
    }

    // Sends slots 0 to 60 inclusive.
    public static void sendAllSlots() {
        ChatLog.add("Đã bỏ đá khảm vui lòng kiểm tra lại hành trang");
        short slot = 0;
        do {
            NetworkSender.getInstance().sendRequest(slot, 0, 0);
            GameMain.refreshScreen();
        } while (++slot <= 60);
    }

    public static void pressAction() {
        NetworkSender.getInstance().sendRequest(23, 4, 4);
        sleep(1000L);
    }

    public static void sellCards() {
        int position = 0;
        int size = PlayerInfo.bagItems.size();

        for (int i = 0; i < size; ++i) {
            int entryIndex = position;
            InventoryItem item = (InventoryItem) PlayerInfo.bagItems.elementAt(i);
            new Vector().addElement(new ListEntry("", new ListHandler(null, item, entryIndex), item));
            if (DataUtil.getTemplate(item.templateId).name.indexOf("Thẻ mua bán") != -1) {
                NetworkSender.getInstance().sendSellItem(item.id);
            }

            ++position;
        }

    }

    public static String getStatusLabel() {
        return "* Auto Up Bột: " + labels[index];
    }

    public final void execute() {
        AutoUpXu.state = 0;
        ++AutoPowderThread.index;
        if (AutoPowderThread.index >= labels.length) {
            AutoPowderThread.index = 0;
        }

        GameMain.menu.mode = 3;
        if (AutoPowderThread.index == 1) {
            this.start();
        }

    }

    // Runs the whole sequence every five minutes while switched on.
    public final void run() {
        ChatLog.add("Đã bật auto Up Bột !");

        while (AutoPowderThread.index != 0 && AutoPowderThread.index < labels.length) {
            switch (AutoPowderThread.index) {
                case 1:
                    ChatLog.add("Đã Bật Tự Nghiền Bột");
                    sleep(20000L);
                    int level = GameMain.gameScreen.player.getLevel();
                    byte classId = GameMain.gameScreen.player.classId;
                    if (GameMain.gameScreen.player.hp > 1 && GameMain.currentScreen == GameMain.gameScreen && (GameSettings.mapId != 0 && GameSettings.mapId != 70) && (level >= 70 && classId == 2 || level >= 35 && classId == 1 || level >= 80 && classId == 3 || classId == 0)) {
                        sellCards();
                        sleep(2000L);
                        closeShop();
                        sleep(2000L);
                        useAllItems();
                        sleep(2000L);
                        pressAction();
                        sleep(2000L);
                        sendAllSlots();
                    }

                    try {
                        Thread.sleep(300000L);
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
