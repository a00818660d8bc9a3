package unnamed;

public final class SkillCycler extends Thread implements Action {
    public static int repeatMax = 1;
    public static int startIndex = 1;
    public static int index = 0;
    public static String[] labels = new String[]{shiftChars("WNN", -8), shiftChars("WV", -8)};

    SkillCycler(EffectRenderer owner) {
    }

    public static String getSkillLabel() {
        return "Cài Skill : " + labels[index];
    }

    public static String shiftChars(String text, int shift) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < text.length(); ++i) {
            buffer.append((char) (text.charAt(i) + shift));
        }

        return buffer.toString();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public static void showMessage(String message) {
        EffectRenderer.showMessage(GameMain.gameScreen.player, message, 70);
    }

    public final void execute() {
        ++SkillCycler.index;
        if (SkillCycler.index >= labels.length) {
            SkillCycler.index = 0;
        }

        GameMain.menu.mode = 3;
        if (SkillCycler.index == 1) {
            this.start();
        }

    }

    // Replays a fixed key sequence while the player is alive on the game screen.
    public final void run() {
        while (SkillCycler.index != 0 && SkillCycler.index < labels.length) {
            switch (SkillCycler.index) {
                case 1:
                    sleep(2000L);
                    if (GameMain.gameScreen.player.hp > 1 && GameMain.currentScreen == GameMain.gameScreen) {
                        SkillManager.openTab(3);
                        sleep(1500L);
                        GameMain.keyStates[8] = true;
                        sleep(300L);
                        GameMain.keyStates[8] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[5] = true;
                        sleep(300L);
                        GameMain.keyStates[5] = true;
                        sleep(300L);
                        GameMain.keyStates[2] = true;
                        sleep(300L);
                        GameMain.keyStates[5] = true;
                        sleep(300L);
                        GameMain.keyStates[4] = true;
                        sleep(300L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[8] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[4] = true;
                        sleep(300L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[13] = true;
                        sleep(500L);
                        GameMain.canvas.keyPressed(55);
                        sleep(500L);
                        GameMain.canvas.keyPressed(57);
                        sleep(500L);
                        GameMain.canvas.keyPressed(48);
                        sleep(1000L);
                        SkillManager.openTab(3);
                        sleep(1500L);
                        GameMain.keyStates[8] = true;
                        sleep(300L);
                        GameMain.keyStates[8] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[6] = true;
                        sleep(300L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[2] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[4] = true;
                        sleep(300L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[8] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[4] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[5] = true;
                        sleep(500L);
                        GameMain.keyStates[13] = true;
                        sleep(500L);
                        GameMain.canvas.keyPressed(55);
                        sleep(500L);
                        GameMain.canvas.keyPressed(57);
                        GameMain.canvas.keyPressed(55);
                        sleep(500L);
                        GameMain.canvas.keyPressed(-7);
                        SkillCycler.index = 0;
                    }

                    try {
                        Thread.sleep(3000L);
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
