// The stand-in's public port: it reads each connection's request head and pipes the connection to the
// live rooms' websocket server (Java-WebSocket) when the head asks for "Upgrade: websocket", else to the HTTP server.
package server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class PortFront {

    /** The live sockets, api/websocket/live/{chat|anchor}/{liveId}/{userId}; a room is {chat|anchor}/{liveId}. */
    static final class Rooms extends WebSocketServer {
        static final String PREFIX = "/api/websocket/live/";
        private final CountDownLatch started = new CountDownLatch(1);

        Rooms() {
            super(new InetSocketAddress("127.0.0.1", 0));
            setDaemon(true);
            setReuseAddr(true);
        }

        /** Sends text to every socket open in the room. */
        void send(String room, String text) {
            for (WebSocket socket : getConnections()) {
                if (socket.isOpen() && socket.getResourceDescriptor().startsWith(PREFIX + room + "/")) socket.send(text);
            }
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            if (!handshake.getResourceDescriptor().startsWith(PREFIX)) socket.close(1008, "no such room");
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket socket, String message) {
        }

        @Override
        public void onError(WebSocket socket, Exception e) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    private final ServerSocket front;
    private final Rooms rooms;
    private final int httpPort;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    PortFront(int port, int httpPort, Rooms rooms) throws IOException {
        this.httpPort = httpPort;
        this.rooms = rooms;
        rooms.start();
        try {
            if (!rooms.started.await(10, TimeUnit.SECONDS)) throw new IOException("websocket server did not start");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::accept, "mock-server-front");
    }

    int port() {
        return front.getLocalPort();
    }

    Rooms rooms() {
        return rooms;
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                daemon(() -> pipe(client), "mock-server-pipe");
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the head up to the blank line, connects the server it asks for, and copies both ways. */
    private void pipe(Socket client) {
        open.add(client);
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            int last = 0;
            while (head.size() < 65536 && (b = in.read()) >= 0) {
                head.write(b);
                last = last << 8 | b;
                if (last == 0x0d0a0d0a) break;
            }
            boolean upgrade = head.toString(StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT).matches("(?s).*\r\nupgrade:\\s*websocket\\s*\r\n.*");
            Socket server = new Socket("127.0.0.1", upgrade ? rooms.getPort() : httpPort);
            open.add(server);
            server.getOutputStream().write(head.toByteArray());
            daemon(() -> copy(server, client), "mock-server-pipe");
            copy(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies until either side ends, then closes both. */
    private void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed
        } finally {
            close(from);
            close(to);
        }
    }

    private void close(Socket socket) {
        open.remove(socket);
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        for (Socket socket : open) close(socket);
        try {
            rooms.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void daemon(Runnable task, String name) {
        Thread t = new Thread(task, name);
        t.setDaemon(true);
        t.start();
    }
}
