package unnamed;

import java.util.Vector;

public final class GroupEffect extends Effect {
	private Vector targets = new Vector();
	public GroupEffect(int arg) { }
	public final void setTargets(Vector v) { targets = v; }
	public final void replaceTargets(Vector v) { targets = v; }
	public final void update(Character g) {
		super.update(g);
		if (g.active == 0) return;
		Effect.advance(g);
		if (g.stage == 10) {
			if (targets.size() > 0) {
				for (int i = 0; i < targets.size(); i++) {
					EffectRenderer.draw(0, g, (EffectTarget) (GameObject) targets.elementAt(i),
							g.x, g.y - 15, g.damage, g.flip, 1);
				}
			} else {
				EffectRenderer.draw(0, g, g.target, g.x, g.y - 15, g.damage, g.flip, 1);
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
		short x0 = t.x;
		int y0 = t.y - 20;
		int c = DataUtil.random(3) + 1;
		for (int i = 0; i < c; i++) {
			int r = DataUtil.random(50) + 50;
			int dx = (r * GeometryUtil.cos(i * 30)) >> 10;
			int dy = -(r * GeometryUtil.sin(i * 30)) >> 10;
			EffectRenderer.draw(0, g, (EffectTarget) t, x0 + dx, y0 + dy, g.damage, g.flip,
					DataUtil.random(2));
		}
	}
	public final void receive(Message m) { }
}
