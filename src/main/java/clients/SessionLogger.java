package clients;

/** A connected API client. */
public interface SessionLogger {
    void disconnect(String reason);
}
