package unnamed;

public class ToggleAutoChatAction implements Action {
    static Thread worker;

    public void execute() {
        AutoChatSender.enabled = !AutoChatSender.enabled;
        if (AutoChatSender.enabled) {
            worker = new Thread(new AutoChatSender());
            worker.start();
        } else {
            worker = null;
        }

        new AutoChatSender().execute();
    }
}
