/*
 * Holds the client connection, a raw Set of scopes and a SignInClient in final fields;
 * SignInClient declares only disconnect.
 */
package app.apis;

import app.shared.ClientConnection;
import java.util.Set;

/** Coordinates sign-in for one client connection. */
public class ConnectionManager {
    public final ClientConnection connection;
    public final Set scopes;
    public final SignInClient signInClient;

    public ConnectionManager(ClientConnection connection, Set scopes, SignInClient signInClient) {
        this.connection = connection;
        this.scopes = scopes;
        this.signInClient = signInClient;
    }

    public interface SignInClient {
        void disconnect();
    }
}
