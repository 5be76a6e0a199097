package app.apis;

/** Identifies an API (by name) in the manager's connection map. */
public final class ApiKey {
    public final String name;

    public ApiKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApiKey && ((ApiKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
