package unnamed;

public final class StatBlock {
    public short kind;
    public short slot;
    public short count;
    public short flags;
    public int exp;
    public int gold;
    public int time;
    public short level;
    public byte rank;
}
