/*
 * Two-argument callback that takes an untyped client and an untyped task.
 */
package app.calls;

public interface BinderCall {
    void accept(Object client, Object task);
}
