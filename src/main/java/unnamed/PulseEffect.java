package unnamed;

public final class PulseEffect extends Effect {
	public final void update(Character g) {
		super.update(g);
		if (!g.active) return;
		Effect.advance(g);
		if (g.stage == 10) {
			EffectRenderer.draw(0, g, g.target, g.posX, g.posY - 15, g.damage, g.flip, 2);
		}
		g.stage += 1;
	}
	public final void receive(Message m) { }
}
