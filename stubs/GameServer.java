/*
 * Stand-in for the game's server, for trying and testing the client on this machine only. It is
 * not the game's server and knows nothing of the game. It listens on loopback, prints every
 * message it receives (command and fields) on one line, and sends the messages of a data file.
 *
 * Messages are UTF strings (DataOutputStream.writeUTF), the command and its fields separated by
 * tabs. Each line of the data file is "trigger<TAB>message": trigger * sends the message at
 * connect, any other trigger each time a message with that command arrives. Lines starting with #
 * are comments.
 *
 * Usage: java stubs/GameServer.java PORT DATAFILE
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class GameServer {
    public static void main(String[] args) throws Exception {
        PrintStream console = new PrintStream(System.out, true, "UTF-8");
        List<String> data = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8);
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getLoopbackAddress())) {
            console.println("listening on " + server.getLocalPort());
            while (true) {
                try (Socket client = server.accept()) {
                    DataInputStream in = new DataInputStream(client.getInputStream());
                    DataOutputStream out = new DataOutputStream(client.getOutputStream());
                    console.println("connected");
                    send(out, data, "*");
                    while (true) {
                        String message = in.readUTF();
                        console.println(message.replace('\t', ' '));
                        send(out, data, message.split("\t")[0]);
                    }
                } catch (EOFException e) {
                    console.println("disconnected");
                }
            }
        }
    }

    private static void send(DataOutputStream out, List<String> data, String trigger) throws Exception {
        for (String line : data) {
            if (line.startsWith(trigger + "\t")) {
                out.writeUTF(line.substring(trigger.length() + 1));
            }
        }
        out.flush();
    }
}
