/*
 * Checks that the web socket service opens its connection with the signed-in user's bearer token
 * and rebroadcasts each received message. startPeer opens a one-client server socket on loopback
 * and points the app's backend URL at it through a system property. On a background thread, the
 * peer answers the upgrade handshake and sends one text frame. The test stores a user, starts the
 * service, and polls Robolectric's recorded broadcasts for ACTION_MESSAGE. The peer thread fills
 * the handshake list, and the test reads it only after the broadcast has appeared.
 */
package za.co.immedia.alchemy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

@RunWith(RobolectricTestRunner.class)
public class WebSocketServiceTest {

    private final List<String> handshake = new ArrayList<>();
    private ServerSocket server;

    @After
    public void tearDown() throws Exception {
        // Closing the server ends a pending accept in the peer thread, whose exception is
        // swallowed. Clearing the property keeps this port out of later tests.
        server.close();
        System.clearProperty("alchemy.backend.url");
    }

    /** A web socket peer on loopback: accepts one client and sends it one text frame. */
    private void startPeer(String message) throws Exception {
        // Port 0 lets the operating system pick a free port, and a backlog of 1 admits one pending
        // client. The port is then read back to build the URL.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("alchemy.backend.url", "http://127.0.0.1:" + server.getLocalPort() + "/");
        new Thread(() -> {
            try {
                Socket socket = server.accept();
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                String key = null;
                // Reads header lines up to the blank line that ends the request, and records each
                // line for the assertions. Header names are matched without regard to case.
                for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                    handshake.add(line);
                    // 18 is the length of "sec-websocket-key:", so the substring starts right
                    // after the colon.
                    if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
                }
                // The accept value is the Base64 of the SHA-1 of the client key joined to the web
                // socket protocol's fixed GUID. The client checks this value before it treats the
                // connection as open.
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                byte[] payload = message.getBytes(StandardCharsets.UTF_8);
                // 0x81 marks a final text frame. The second byte is the unmasked payload length,
                // which only fits payloads up to 125 bytes; the 15-byte test message fits.
                out.write(new byte[]{(byte) 0x81, (byte) payload.length});
                out.write(payload);
                out.flush();
            } catch (Exception ignored) {
            }
        }).start();
    }

    @Test
    public void connectsForTheSignedInUserAndBroadcastsEachMessage() throws Exception {
        startPeer("{\"type\":\"chat\"}");
        ApplicationUser user = new ApplicationUser();
        user.accessToken = "access-1001";
        new SettingsHelper(RuntimeEnvironment.getApplication(), new Gson()).setUser(user);

        Robolectric.buildService(WebSocketService.class).create().startCommand(0, 1);

        Optional<Intent> broadcast = Optional.empty();
        // Polls up to 200 times at 25 ms, about five seconds, because the message arrives
        // asynchronously from the socket.
        for (int i = 0; i < 200 && !broadcast.isPresent(); i++) {
            Thread.sleep(25);
            broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .filter(intent -> WebSocketService.ACTION_MESSAGE.equals(intent.getAction())).findFirst();
        }
        assertEquals("{\"type\":\"chat\"}", broadcast.get().getStringExtra(WebSocketService.EXTRA_MESSAGE));
        // The first recorded line is the request line, which pins the path and tenant query the
        // service connects to.
        assertEquals("GET /ws?tenantId=thevoiceofthecape HTTP/1.1", handshake.get(0));
        assertTrue(handshake.contains("Authorization: Bearer access-1001"));
    }
}
