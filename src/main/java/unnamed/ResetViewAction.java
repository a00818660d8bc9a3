package unnamed;

final class ResetViewAction implements Action {
    private EffectRenderer owner;

    ResetViewAction(EffectRenderer owner) {
        this.owner = owner;
    }

    public final void execute() {
        EffectRenderer.viewState = EffectRenderer.defaultViewState;
        GameMain.currentScreen.needsRefresh = true;
        owner.tabs.select(0);
        GameMain.refreshScreen();
    }
}
