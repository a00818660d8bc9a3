/*
 * Dismisses whatever screen is showing by setting GameCanvas.currentScreen to null.
 */
package unnamed;

final class ResetStateAction implements Action
{
	
        ResetStateAction(PopupScreen arg)
	{
	}

	public final void execute()
	{
		GameCanvas.currentScreen = null;
	}
}
