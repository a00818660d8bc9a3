/*
 * Starts one test server and one headless client per test class, and records everything the server
 * prints in a queue that tests read with expect.
 */
package unnamed;

import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.microemu.app.Headless;

/** Starts the stand-in server on a free loopback port and the MIDlet headless against it. */
public abstract class GameTest {
    static Process server;
    static final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();

    @BeforeClass
    public static void startGame() throws Exception {
        // Binding port 0 finds a free port; the socket is closed again and the port is handed to
        // the server.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        server = new ProcessBuilder("java", "stubs/GameServer.java", "" + port, "stubs/game.txt").redirectErrorStream(true).start();
        // Server output is read on its own thread, so the queue fills while tests wait.
        final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
        new Thread() {
            public void run() {
                try {
                    for (String line = out.readLine(); line != null; line = out.readLine()) {
                        lines.add(line);
                    }
                } catch (Exception e) {
                }
            }
        }.start();
        // The client starts only after the server reports that it is listening and after
        // game.server names its port, since connect reads that property.
        expect("listening on " + port);
        System.setProperty("game.server", "localhost:" + port);
        // Record stores are kept in memory, so every run starts with none saved.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.GameMain"});
        // Waits up to 800 × 50 ms for the server's ready message.
        for (int i = 0; i < 800 && !GameCanvas.ready; i++) {
            Thread.sleep(50);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    // Waits for the stand-in to print the line, skipping the others (such as the potion checks).
    static void expect(String line) throws InterruptedException {
        // The 40-second limit covers the whole wait. Lines skipped here are gone, so later calls
        // see only what the server prints afterwards.
        long end = System.currentTimeMillis() + 40000;
        for (String next; (next = lines.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null;) {
            if (next.equals(line)) {
                return;
            }
        }
        fail("the server got no " + line);
    }

    // Presses keys as a player does, a few ticks apart.
    static void press(int... codes) throws InterruptedException {
        for (int code : codes) {
            GameMain.canvas.keyPressed(code);
            // The 150 ms gap lets the client handle each press before the next one.
            Thread.sleep(150);
        }
    }
}
