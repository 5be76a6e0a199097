/*
 * Notified with the React context once that context has been initialized.
 */
package reactcore;

import com.facebook.react.bridge.ReactContext;

public interface InstanceEventListener {
    void onReactContextInitialized(ReactContext context);
}
