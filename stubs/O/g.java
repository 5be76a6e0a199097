// Stand-in for androidx.core's AccessibilityNodeProviderCompat platform bridge (outside code that can't be had here); only the members this project calls.
package O;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import app.wrapper.DelegatingHandler;

/** Platform node provider that asks the handler for nodes, focus and actions. */
public class g extends AccessibilityNodeProvider {
    final DelegatingHandler provider;

    public g(DelegatingHandler provider) {
        this.provider = provider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        f_2 node = provider.getPlaceholderFor(virtualViewId);
        return node == null ? null : node.a;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        f_2 node = provider.getFallbackFor(focus);
        return node == null ? null : node.a;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return provider.handleCommand(virtualViewId, action, arguments);
    }
}
