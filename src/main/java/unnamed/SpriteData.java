/*
 * Parses a pet's sprite data once in the constructor. After that it answers which image cell to
 * draw for an animation step, and draws that cell with its frame offset.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A pet's sprite: frame cells stacked down its image, each with its offset, and the frames of each
 * animation and facing. Format: yOffset, width, height (bytes); a frame count and dx, dy of each
 * frame; then for animations 0 to 3, facings 0 and 1, a length and that many frame numbers.
 */
public final class SpriteData {
    public byte yOffset;
    private int width;
    private int height;
    private byte[][] offsets;
    private final Sequence[] sequences = new Sequence[8];

    public static final class Sequence {
        public byte[] frames;
    }

    SpriteData(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            yOffset = in.readByte();
            width = in.readUnsignedByte();
            height = in.readUnsignedByte();
            // The count is read as a signed byte, and each frame then takes two bytes, dx then dy.
            offsets = new byte[in.readByte()][2];
            for (int i = 0; i < offsets.length; i++) {
                in.readFully(offsets[i]);
            }
            // There are eight sequences, four animations times two facings, stored at animation *
            // 2 + facing, so animation 2 facing 1 is at 5. If the data ends early the read throws,
            // the error is printed, and sequences not yet read stay null.
            for (int i = 0; i < sequences.length; i++) {
                sequences[i] = new Sequence();
                sequences[i].frames = new byte[in.readByte()];
                in.readFully(sequences[i].frames);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final Sequence sequence(int animation, byte facing) {
        return sequences[animation * 2 + facing];
    }

    public final byte frameIndex(byte step, byte animation, byte facing) {
        byte[] frames = sequence(animation, facing).frames;
        // Steps wrap around the sequence: with 3 frames, step 7 gives frames[1].
        return frames[step % frames.length];
    }

    public final byte[] getOffsets(int frame) {
        return offsets[frame];
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    // Shaking moves it sideways by a tenth of the level, one way then the other.
    public final void draw(Graphics g, int frame, int x, int y, int flip, Image image, int shake) {
        // The frame's cell starts frame * height down the image, and flip 2 mirrors it. With shake
        // 35 the x moves by 3 on even ticks and by -3 on odd ones, since the integer division
        // truncates.
        g.drawRegion(image, 0, frame * height, width, height, flip == 2 ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE,
                x + offsets[frame][0] + (GameMain.tick % 2 == 0 ? shake : -shake) / 10, y + offsets[frame][1] + yOffset, 0);
    }
}
