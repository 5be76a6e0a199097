/*
 * Looks up the install referrer client and listener classes by name once, at class initialization,
 * leaving a field null when its class is not on the classpath; client and listenerProxy are plain
 * slots.
 */
package referrer;

public final class ReferrerClient {
    public static final Class<?> clientClass = find("com.android.installreferrer.api.InstallReferrerClient");
    public static final Class<?> listenerClass = find("com.android.installreferrer.api.InstallReferrerStateListener");

    public Object client;
    public Object listenerProxy;

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
