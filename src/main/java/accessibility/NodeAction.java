/*
 * Wraps the two platform scroll accessibility actions as enum constants, so callers pass
 * NodeAction values instead of AccessibilityAction objects.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public enum NodeAction {
    SCROLL_FORWARD(AccessibilityAction.ACTION_SCROLL_FORWARD),
    SCROLL_BACKWARD(AccessibilityAction.ACTION_SCROLL_BACKWARD);

    public final AccessibilityAction action;

    NodeAction(AccessibilityAction action) {
        this.action = action;
    }
}
