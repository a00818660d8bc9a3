package unnamed;

public final class RepeatEffect extends Effect {
	private byte repeatCount = 1;
	private int counter = 0;
	private int index;
	private int mode;
	public RepeatEffect(int arg) { mode = 0; }
	public final void setIndex(int i) { index = i; }
	public final int computeCount() {
		repeatCount = (byte) Effect.counts[index];
		return Effect.counts[index];
	}
	public final void update(Character g) {
		super.update(g);
		if (!g.active) return;
		if (g.stage == 15) counter = 0;
		Effect.advance(g);
		if (g.stage == 10) {
			if (mode == 0) {
				EffectRenderer.draw(0, g, g.target, g.posX, g.posY - 15,
						g.damage != 2000000 ? g.damage / repeatCount : g.damage,
						g.flip, 2);
				counter = counter + 1;
				if (counter < repeatCount) g.stage = 7;
			} else {
				int ox = g.facing == 3 ? 10 : -10;
				GameMain.gameScreen.applyHit(g, g.target, ox, -22, g.facing,
						g.damage != 2000000 ? g.damage / repeatCount : g.damage, 1);
				EffectPool.addHitEffect(g.target.posX, g.target.posY - 15, 32);
				EffectPool.addHitEffect(g.target.posX, g.target.posY - 10, 9);
			}
		}
		g.stage += 1;
	}
	public final void receive(Message m) { }
}
