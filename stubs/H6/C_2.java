// Stand-in for Okio (outside code that can't be had here); only the members this project calls.
package H6;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

/** The socket's timeout: reads and writes wait at most the socket's SO_TIMEOUT; a timeout closes the socket. */
public class C_2 extends F_2 {
    private final Socket socket;

    public C_2(int kind, Socket socket) {
        this.socket = socket;
    }

    IOException exit(IOException e) {
        if (!(e instanceof SocketTimeoutException)) return e;
        try {
            socket.close();
        } catch (IOException ignored) {
        } catch (AssertionError error) {
            if (!app.utils.AppUtilsKt.isSockNameFailure(error)) throw error;
        }
        return new SocketTimeoutException("timeout");
    }
}
