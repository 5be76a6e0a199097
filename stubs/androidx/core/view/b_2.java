// Stand-in for androidx.core.view.AccessibilityDelegateCompat (outside code that can't be had here); only the members this project calls.
package androidx.core.view;

import accessibility.NodeInfo;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public class b_2 {
    public static final View.AccessibilityDelegate a = new View.AccessibilityDelegate();
    final Bridge bridge = new Bridge();

    public void d(NodeInfo info, View host) {
        a.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    public boolean g(View host, int action, Bundle args) {
        return a.performAccessibilityAction(host, action, args);
    }

    // The platform delegate installed on a view; it forwards to this compat delegate.
    final class Bridge extends View.AccessibilityDelegate {
        b_2 compat() {
            return b_2.this;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            d(new NodeInfo(info), host);
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return g(host, action, args);
        }
    }
}
