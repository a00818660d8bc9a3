/*
 * Parses one packed binary effect description into source regions, groups of positioned frame
 * entries, an index table and eight FrameData records, then draws a group's entries from an image.
 * load reads in a fixed order. First comes a region count with five unsigned bytes per region,
 * then a short group count whose entries are seven bytes each, then a short-counted index table,
 * then eight blobs each prefixed by a byte length. getFrame and getFrameValue map a (type, index)
 * pair through the static lookup table to one of the eight records. Any parse exception is
 * printed, and the fields stay as far as reading got.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class EffectData
{
	/**
	 * Each value is read as a short but stored as a byte, so only its low eight bits are kept.
	 */
	private byte[] indexTable;
	/**
	 * Source rectangles in the image, picked by each entry's regionIndex in drawGroup.
	 */
	private Region[] regions;
	/**
	 * One FrameGroup per group, in stream order; drawGroup's group argument indexes this list.
	 */
	private Vector groups = new Vector();
	/**
	 * Holds the eight FrameData records in stream order, reached through lookup.
	 */
	private Vector frames = new Vector();

	private String label = "";

	private static byte[][] lookup;
	public EffectData(byte[] effectData)
	{
		load(effectData);
	}

	private void load(byte[] effectData)
	{
		try
		{
			java.io.DataInputStream dis = new java.io.DataInputStream(new java.io.ByteArrayInputStream(effectData));

			// The count is a signed byte, so a value above 127 reads as negative. The array
			// allocation then throws, and the parse ends in the catch.
			byte regions = dis.readByte();

			this.regions = new Region[regions];
			for (int i = 0; i < regions; ++i)
			{
				this.regions[i] = new Region(dis.readUnsignedByte(), dis.readUnsignedByte(), dis.readUnsignedByte(),
						dis.readUnsignedByte(), dis.readUnsignedByte());
			}

			short groups = dis.readShort();

			for (int i = 0; i < groups; ++i)
			{
				byte entries = dis.readByte();

				Vector baseEntries = new Vector();
				Vector overlayEntries = new Vector();
				for (int j = 0; j < entries; ++j)
				{
					// Each entry takes seven bytes: two shorts and a byte here, then the flip and
					// group bytes.
					FrameEntry entry = new FrameEntry(dis.readShort(), dis.readShort(), dis.readByte());
					entry.flip = dis.readByte();
					entry.group = dis.readByte();

					// Only group 0 counts as base. Any other value, negative included, goes to the
					// overlay list.
					if (entry.group == 0)
						baseEntries.addElement(entry);
					else
					{
						overlayEntries.addElement(entry);
					}

				}

				this.groups.addElement(new FrameGroup(baseEntries, overlayEntries));
			}

			short indexCount = dis.readShort();
			indexTable = new byte[indexCount];

			for (int i = 0; i < indexCount; ++i)
			{
				indexTable[i] = ((byte) dis.readShort());
			}

			// Each blob length is a signed byte, so a blob holds at most 127 bytes.
			byte[] data = new byte[dis.readByte()];
			dis.read(data);
			FrameData frame1 = new FrameData(data);
			this.frames.addElement(frame1);

			byte[] data1 = new byte[dis.readByte()];
			dis.read(data1);
			FrameData frame2 = new FrameData(data1);
			this.frames.addElement(frame2);

			byte[] data2 = new byte[dis.readByte()];
			dis.read(data2);
			FrameData frame3 = new FrameData(data2);
			this.frames.addElement(frame3);

			byte[] data3 = new byte[dis.readByte()];
			dis.read(data3);
			FrameData frame4 = new FrameData(data3);
			this.frames.addElement(frame4);

			byte[] data4 = new byte[dis.readByte()];
			dis.read(data4);
			FrameData frame5 = new FrameData(data4);
			this.frames.addElement(frame5);

			byte[] data5 = new byte[dis.readByte()];
			dis.read(data5);
			FrameData frame6 = new FrameData(data5);
			this.frames.addElement(frame6);

			byte[] data6 = new byte[dis.readByte()];
			dis.read(data6);
			FrameData frame7 = new FrameData(data6);
			this.frames.addElement(frame7);

			byte[] data7 = new byte[dis.readByte()];
			dis.read(data7);
			FrameData frame8 = new FrameData(data7);
			this.frames.addElement(frame8);

		} catch (Exception e) {
                    e.printStackTrace();
                }
               

	}

	/**
	 * type picks the lookup row (0 or 1) and index picks a column from 0 to 12. For example, type
	 * 1 with index 2 gives record 5, and type 0 with index 0 gives record 0.
	 */
	public final FrameData getFrame(int index, int type)
	{
		return (FrameData) this.frames.elementAt(lookup[type][index]);
	}

	public final int getFrameValue(int valueIndex, int index, int type) {
		FrameData frame = (FrameData) this.frames.elementAt(lookup[type][index]);
		// Returns 0 instead of failing when valueIndex is past the end of the record's values.
		if (valueIndex < frame.values.length) {
			return frame.values[valueIndex];
		}
		return 0;
	}

	/**
	 * Sends eleven commands in a fixed order with a 25 ms sleep after each, blocking the caller
	 * for about 275 ms. An exception ends the run silently, and the remaining commands are not
	 * sent.
	 */
	public static void playSequence() {
              try{
		NetworkSender.getInstance().sendCommand(Integer.parseInt("117"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("117"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("119"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("121"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("121"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("121"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("121"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("123"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("123"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("123"));
		Thread.sleep(25L);
		NetworkSender.getInstance().sendCommand(Integer.parseInt("125"));
		Thread.sleep(25L);
              } catch (Exception e) {
              
              }
	}

	public final void drawGroup(Graphics g, int group, int xt, int yt, int trans, Image image)
	{
		if (image == null)
		{
			return;
		}

		FrameGroup frameGroup = (FrameGroup) this.groups.elementAt(group);
		try
		{
			// overlay entries are drawn before the base entries
			Vector e = new Vector();
			for (int i = 0; i < frameGroup.overlayEntries.size(); ++i)
			{
				e.addElement(frameGroup.overlayEntries.elementAt(i));
			}

			for (int i = 0; i < frameGroup.baseEntries.size(); ++i)
			{
				e.addElement(frameGroup.baseEntries.elementAt(i));
			}
			for (int i = 0; i < e.size(); i++)
			{
				FrameEntry t = (FrameEntry) e.elementAt(i);

				Region r = this.regions[t.regionIndex];

				int x2 = t.x;
				int y2 = t.y;
				int width = r.width;
				int height = r.height;

				short sX = r.x;
				short sY = r.y;
				// A start point beyond the image resets to 0, and the size is trimmed to fit. With
				// an image 100 wide, sX 90 and width 20, the width becomes 10.
				if (sX > image.getWidth())
					sX = 0;
				if (sY > image.getHeight())
					sY = 0;
				if (sX + width > image.getWidth())
					width = image.getWidth() - sX;
				if (sY + height > image.getHeight())
					height = image.getHeight() - sY;

				// With trans 2 the entry is mirrored about the target point, so x 5 with width 10
				// becomes -15.
				if (trans == 2) {

					x2 = -x2 - width;
				}

				// flipped entries toggle between plain and mirrored drawing
				int transform = t.flip != 1 ? trans : (trans == 2 ? 0 : 2);

				// Anchor 0 is top-left, so the entry's offset is added directly to the target
				// point.
				g.drawRegion(image, sX, sY, width, height, transform, xt + x2, yt + y2, 0);
			}

		} catch (Exception e) {
			System.out.println("loi dataeff: " + this.label);
			e.printStackTrace();
		}
	}
  static {
    // Row 0 maps indexes 0 and 1 to record 0, index 2 to record 1, index 3 to record 2, index 4 to
    // record 3 and the rest to record 1. Row 1 uses only records 4 to 7.
    byte[][] table = new byte[ 2 ][ ];
    byte[] primary = new byte[ 13 ];
    primary[ 2 ] = 1; 
    primary[ 3 ] = 2; 
    primary[ 4 ] = 3; 
    primary[ 5 ] = 1; 
    primary[ 6 ] = 1; 
    primary[ 7 ] = 1; 
    primary[ 8 ] = 1; 
    primary[ 9 ] = 1; 
    primary[ 10 ] = 1; 
    primary[ 11 ] = 1; 
    primary[ 12 ] = 1; 
    table[ 0 ] = primary;
    table[ 1 ] = new byte[ ] { 4, 4, 5, 6, 7, 5, 5, 5, 5, 5, 5, 5, 5 };
    lookup = table;
  }

}
