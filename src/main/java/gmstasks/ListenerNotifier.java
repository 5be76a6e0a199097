/*
 * An interface that delivers a notification to one given listener object.
 */
package gmstasks;

public interface ListenerNotifier {
    void notifyListener(Object listener);
}
