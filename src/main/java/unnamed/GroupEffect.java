package unnamed;

import java.util.Vector;

public final class GroupEffect extends Effect {
	private Vector targets = new Vector();
	public GroupEffect(int arg) { }
	public final void setTargets(Vector v) { targets = v; }
	public final void replaceTargets(Vector v) { targets = v; }
	public final void update(Character g) {
		super.update(g);
		if (!g.active) return;
		Effect.advance(g);
		if (g.stage == 10) {
			if (targets.size() > 0) {
				for (int i = 0; i < targets.size(); i++) {
					EffectRenderer.draw(0, g, (GameObject) targets.elementAt(i),
							g.posX, g.posY - 15, g.damage, g.flip, 1);
				}
			} else {
				EffectRenderer.draw(0, g, g.target, g.posX, g.posY - 15, g.damage, g.flip, 1);
			}
		}
		if (g.stage >= 13) {
			if (targets.size() > 0) {
				for (int i = 0; i < targets.size(); i++) {
					scatterDraw(g, (GameObject) targets.elementAt(i));
				}
			} else {
				scatterDraw(g, g.target);
			}
		}
		g.stage += 1;
	}
	private static void scatterDraw(Character g, GameObject t) {
		short x0 = t.posX;
		int y0 = t.posY - 20;
		int c = DataUtil.randomInt(3) + 1;
		for (int i = 0; i < c; i++) {
			int r = DataUtil.randomInt(50) + 50;
			int dx = (r * GeometryUtil.cos(i * 30)) >> 10;
			int dy = -(r * GeometryUtil.sin(i * 30)) >> 10;
			EffectRenderer.draw(0, g, t, x0 + dx, y0 + dy, g.damage, g.flip,
					DataUtil.randomInt(2));
		}
	}
	public final void receive(Message m) { }
}
