/*
 * Talks to the game server over one socket. connect opens the streams and starts a reader thread,
 * and the send methods build tab-separated lines and pass them to write. run reads one UTF string
 * at a time, wraps it in a Message and hands it to receive. receive changes player, bag, zone and
 * screen state on the reader thread, so the game thread sees those fields change under it. A
 * failed connect or a failed read ends with the lost-connection notice.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game server, named by the system property game.server (host:port, this
 * machine by default). Each request is a Message; a reader thread turns the server's messages into
 * the player, the bag and the world, and shows a notice when the connection is lost.
 */
public final class NetworkSender implements Runnable {
    private static final NetworkSender instance = new NetworkSender();
    private DataOutputStream out;
    private DataInputStream in;

    public static NetworkSender getInstance() {
        return instance;
    }

    final void connect() {
        String server = System.getProperty("game.server");
        try {
            // Without the property the client connects to localhost:19128. The property must be
            // host:port, and the tests set it before the MIDlet starts.
            StreamConnection connection = (StreamConnection) Connector.open("socket://" + (server == null ? "localhost:19128" : server));
            out = connection.openDataOutputStream();
            in = connection.openDataInputStream();
            // The reader thread starts only after both streams exist, since run reads from in at
            // once.
            new Thread(this).start();
        } catch (IOException e) {
            lost();
        }
    }

    /**
     * Synchronized so that lines sent from different threads are written whole, one after another.
     * Any failure, including a send before connect has set out, is printed and the line is
     * dropped.
     */
    private synchronized void write(String message) {
        try {
            out.writeUTF(message);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendCommand(int command) {
        write("command\t" + command);
    }

    public final void send(int command, int a, int b) {
        write("send\t" + command + "\t" + a + "\t" + b);
    }

    public final void sendRequest(int request, int a, int b) {
        write("request\t" + request + "\t" + a + "\t" + b);
    }

    public final void sendOpen(int menu) {
        write("open\t" + menu);
    }

    public final void sendCancel() {
        write("cancel");
    }

    public final void sendChat(String text) {
        write("chat\t" + text);
    }

    public final void sendClose(int id) {
        write("close\t" + id);
    }

    public final void sendEquip(int item) {
        write("equip\t" + item);
    }

    public final void sendGold(int gold) {
        write("gold\t" + gold);
    }

    public final void sendItemAction(int item, int action, int a, int b) {
        write("item\t" + item + "\t" + action + "\t" + a + "\t" + b);
    }

    public final void sendLevel(int zone, int mode) {
        write("level\t" + zone + "\t" + mode);
    }

    public final void sendSellItem(int item) {
        write("sell\t" + item);
    }

    public final void useItem(int item) {
        write("use\t" + item);
    }

    public final void sendCard(String serial, String code, int mode) {
        write("card\t" + serial + "\t" + code + "\t" + mode);
    }

    public final void sendSkills(String key7, String key9, String key0) {
        write("skills\t" + key7 + "\t" + key9 + "\t" + key0);
    }

    public final void sendTrade(String name) {
        write("trade\t" + name);
    }

    public final void run() {
        try {
            while (true) {
                // Each readUTF returns one message. The loop ends only when the stream fails or
                // closes, which readUTF reports as an IOException.
                receive(new Message(in.readUTF()));
            }
        } catch (IOException e) {
            lost();
        }
    }

    /*
     * player name level class hp maxHp mp maxMp gold x y; count item n; template id name;
     * bag id template; map id; zone id name x y z; point name a b c; channel text;
     * skill id name type damage repeatIndex; char name kind x y hp level; pet sprite;
     * trade ready(0/1); ready (the login data is in)
     */
    private void receive(Message m) {
        // Dispatches on the first field; a command not listed here is ignored.
        String command = m.fields[0];
        EffectRenderer screen = GameMain.gameScreen;
        Character player = screen.player;
        if (command.equals("player")) {
            player.name = m.fields[1];
            player.setLevel((short) m.getInt(2));
            player.classId = (byte) m.getInt(3);
            player.hp = m.getInt(4);
            player.maxHp = m.getInt(5);
            player.mp = m.getInt(6);
            player.maxMp = m.getInt(7);
            player.gold = m.getInt(8);
            player.placeNear((short) m.getInt(9), (short) m.getInt(10));
        } else if (command.equals("count")) {
            player.items[m.getInt(1)] = m.getInt(2);
        } else if (command.equals("template")) {
            // Templates are keyed by the id string in field 1, so a repeated id replaces the
            // earlier name.
            DataUtil.templates.put(m.fields[1], new ItemTemplate(m.fields[2]));
        } else if (command.equals("bag")) {
            // Bag messages only add; nothing here empties the bag, while PlayerInfo.clear does.
            PlayerInfo.bagItems.addElement(new InventoryItem(m.getInt(1), m.getInt(2)));
        } else if (command.equals("map")) {
            GameSettings.mapId = m.getInt(1);
            // A new map clears the zone list so that the zone messages that follow build a fresh
            // one; Level.cache is left as it is.
            Level.zones.removeAllElements();
            GameCanvas.showMessage(null, false);
        } else if (command.equals("zone")) {
            Level.Zone zone = new Level.Zone();
            zone.id = m.getInt(1);
            zone.name = m.fields[2];
            zone.spawnX = (short) m.getInt(3);
            zone.spawnY = (short) m.getInt(4);
            zone.spawnZ = (short) m.getInt(5);
            Level.zones.addElement(zone);
        } else if (command.equals("point")) {
            EffectRenderer.points.addElement(m);
        } else if (command.equals("channel")) {
            EffectRenderer.channels.addElement(new ChannelEntry(m.fields[1]));
        } else if (command.equals("skill")) {
            // Point and skill messages are kept whole. SkillManager reads a skill's id from field
            // 1 and its name from field 2.
            screen.tabs.skills.addElement(m);
        } else if (command.equals("char")) {
            screen.addCharacter(m);
        } else if (command.equals("pet")) {
            screen.addPet(m.getInt(1));
        } else if (command.equals("trade")) {
            EffectRenderer.tradeOpen = true;
            // Any trade message marks trading as open; only a field of 1 marks it as ready.
            EffectRenderer.tradeReady = m.getInt(1) == 1;
        } else if (command.equals("ready")) {
            // This flag marks the login data as complete; the tests wait on it before they begin.
            GameCanvas.ready = true;
        }
    }

    private void lost() {
        // Mode -1 gives a plain notice with no card form. It replaces whatever screen is current,
        // and its OK key runs ResetAndStopAction on the canvas.
        PopupScreen notice = new PopupScreen(GameMain.canvas, -1, "Mất kết nối với máy chủ.", "THÔNG BÁO");
        notice.leftKey = new MenuItem("OK", new ResetAndStopAction(GameMain.canvas));
        GameCanvas.currentScreen = notice;
    }
}
