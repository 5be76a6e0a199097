package app.session;

import app.accounts.AccountAccessor;
import java.util.Set;

/** An API client that may need sign-in before its remote service is connected. */
public interface SessionLogger extends clients.SessionLogger {
    boolean requiresSignIn();

    void connectService(AccountAccessor accessor, Set scopes);

    Set defaultScopes();
}
