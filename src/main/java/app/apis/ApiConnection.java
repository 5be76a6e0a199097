package app.apis;

import com.google.android.gms.common.a_2;

/** The manager's connection for one API key. */
public interface ApiConnection {
    void onConnectionFailed(a_2 result, Exception error);
}
