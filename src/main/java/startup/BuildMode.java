package startup;

/** Release level of the React Native feature flags; mode picks the set applied at start. */
public enum BuildMode {
    EXPERIMENTAL, CANARY, STABLE;

    public static BuildMode mode = STABLE;
    public static boolean loaded;
}
