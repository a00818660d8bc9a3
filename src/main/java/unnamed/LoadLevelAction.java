package unnamed;

final class LoadLevelAction implements Action
{

	private Level level;

	LoadLevelAction(Level arg) {
		this.level = arg;
	}

	public final void execute() {
		// The index is set before the request, and spawn values are copied before levels is
		// cleared below.
		Game.showMessage("Xin chờ..", true);
		LevelState.currentIndex = this.level.index;
		Network.getInstance().sendLevel(this.level.infos[this.level.index].id, 1);
		Game.session.player.spawnX = this.level.levels[this.level.index].spawnX;
		Game.session.player.spawnY = this.level.levels[this.level.index].spawnY;
		Game.session.player.spawnZ = this.level.levels[this.level.index].spawnZ;
		Dialog.getInstance().close();
		this.level.levels = null;
		Level.cache = null;
	}
}
