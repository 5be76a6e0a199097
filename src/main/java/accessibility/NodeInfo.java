/*
 * Wraps an AccessibilityNodeInfo and forwards the class name, the scrollable flag and actions to
 * it; addAction passes on the platform action the NodeAction holds.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfo {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfo(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setClassName(CharSequence className) {
        nodeInfo.setClassName(className);
    }

    public void addAction(NodeAction action) {
        nodeInfo.addAction(action.action);
    }

    public void setScrollable(boolean scrollable) {
        nodeInfo.setScrollable(scrollable);
    }
}
