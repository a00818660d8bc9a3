/*
 * Shows the stored text on the stored canvas as a type 0 notice labelled "NẠP LƯỢNG".
 */
package unnamed;

final class ShowTextAction implements Action
{

	private GameCanvas canvas;

	private final String text;

	ShowTextAction(GameCanvas canvas, String text)
	{
		this.canvas = canvas;
		this.text = text;
	}

	public final void execute()
	{
		GameCanvas.showNotice(this.canvas, 0, this.text, "NẠP LƯỢNG");
	}
}
