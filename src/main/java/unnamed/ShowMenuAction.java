/*
 * When executed, opens the shared menu through the MenuManager singleton.
 */
package unnamed;

final class ShowMenuAction implements Action
{

        ShowMenuAction(Level arg)
	{
	}

	public final void execute()
	{
		MenuManager.getInstance().show();
	}
}
