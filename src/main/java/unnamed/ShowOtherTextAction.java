/*
 * Shows the stored text on the stored canvas as a type 1 notice labelled "NẠP XU".
 */
package unnamed;

final class ShowOtherTextAction implements Action
{

	private GameCanvas canvas;

	private final String text;

	ShowOtherTextAction(GameCanvas canvas, String text) {
		this.canvas = canvas;
		this.text = text;
	}

	public final void execute()
	{
		GameCanvas.showNotice(this.canvas, 1, this.text, "NẠP XU");
	}
}
