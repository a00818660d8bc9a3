package unnamed;

final class DisableFlagAction implements Action {
    private EffectRenderer owner;

    DisableFlagAction(EffectRenderer owner) {
        this.owner = owner;
    }

    public final void execute() {
        owner.setActive(false);
    }
}
