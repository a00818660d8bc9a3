package unnamed;

final class SelectMenuItemAction implements Action {
    private final short[] coords;
    private final int index;
    private final String[] labels;

    SelectMenuItemAction(EffectRenderer owner, short[] coords, int index, String[] labels) {
        this.coords = coords;
        this.index = index;
        this.labels = labels;
    }

    // coords holds three values per entry.
    public final void execute() {
        NetworkSender.getInstance().sendRequest(coords[index * 3], coords[index * 3 + 1], coords[index * 3 + 2]);
        MenuManager.getInstance().close();
        DataUtil.reset();
        EffectRenderer.selectedName = labels[index];
    }
}
