package unnamed;

final class OpenMenuAction implements Action {
    OpenMenuAction(EffectRenderer owner) {
    }

    public final void execute() {
        NetworkSender.getInstance().sendOpen(6);
        GameMain.refreshScreen();
    }
}
