package app.delegates;

/** Receives the three task outcomes a DelegatingHandler forwards to its TaskFactory. */
public interface k_2 {
    void j(Object action);

    void l(Object result);

    void r(Object action);
}
