/*
 * On execute, clears the current screen and PlayerInfo, then stops the shared AutoPlayer.
 */
package unnamed;

final class ResetAndStopAction implements Action
{
	ResetAndStopAction(GameCanvas arg)
	{
	}
	
	public final void execute()
	{
		GameCanvas.currentScreen = null;
		PlayerInfo.getInstance().clear();
		AutoPlayer.getInstance().stop();
	}
}
