package apiclient;

import clients.SessionLogger;

import java.util.ArrayDeque;

/** One client's connection: calls queued before it connects run once it does. */
public class ServiceBinder {
    public final SessionLogger client;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public ServiceBinder(SessionLogger client) {
        this.client = client;
    }

    public void handle() {
        Runnable call;
        while ((call = pending.poll()) != null) call.run();
    }
}
