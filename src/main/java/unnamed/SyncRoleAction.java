package unnamed;

final class SyncRoleAction implements Action {
    private EffectRenderer owner;

    SyncRoleAction(EffectRenderer owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (owner.player.hp > 0) {
            SkillManager.getInstance().sync();
        }

    }
}
