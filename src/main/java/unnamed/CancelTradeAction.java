package unnamed;

final class CancelTradeAction implements Action {
    private EffectRenderer owner;

    CancelTradeAction(EffectRenderer owner) {
        this.owner = owner;
    }

    public final void execute() {
        NetworkSender.getInstance().sendCancel();
        MenuManager.getInstance().close();
        MenuManager.getInstance().open(owner.tradeTarget, 0, 0);
        EffectRenderer.tradeOpen = false;
        EffectRenderer.tradeReady = false;
    }
}
