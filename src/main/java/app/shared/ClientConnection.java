package app.shared;

import app.apis.ApiConnection;
import app.apis.ApiKey;
import app.apis.ApiManager;
import com.google.android.gms.common.a_2;

/** One API client's connection state inside the API manager. */
public class ClientConnection {
    public final Object client;
    public final ApiManager manager;
    public final ApiKey apiKey;
    public boolean connected;
    public Object accountAccessor;
    public Object scopes;

    public ClientConnection(Object client, ApiManager manager, ApiKey apiKey) {
        this.client = client;
        this.manager = manager;
        this.apiKey = apiKey;
    }

    /** Passes a failed result to the manager's connection for this key, if it still has one. */
    public void reportFailure(a_2 result) {
        ApiConnection connection = (ApiConnection) manager.connections.get(apiKey);
        if (connection != null) connection.onConnectionFailed(result, null);
    }
}
