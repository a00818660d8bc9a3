/*
 * Switches to the selected level. It shows a wait message, records the index, sends the level id,
 * copies the spawn point to the player, closes the menu, and only then drops the level list and
 * Level.cache, which the earlier steps read.
 */
package unnamed;

final class LoadLevelAction implements Action
{

	private Level level;

	LoadLevelAction(Level level) {
		this.level = level;
	}

	public final void execute() {
		GameCanvas.showMessage("Xin chờ..", true);
		LevelState.currentIndex = this.level.index;
		NetworkSender.getInstance().sendLevel(this.level.infos[this.level.index].id, 1);
		GameMain.gameScreen.player.spawnX = this.level.levels[this.level.index].spawnX;
		GameMain.gameScreen.player.spawnY = this.level.levels[this.level.index].spawnY;
		GameMain.gameScreen.player.spawnZ = this.level.levels[this.level.index].spawnZ;
		MenuManager.getInstance().close();
		this.level.levels = null;
		Level.cache = null;
	}
}
