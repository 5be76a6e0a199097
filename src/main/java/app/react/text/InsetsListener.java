/*
 * An accessibility delegate that fills in a host view's node info from its tags. A role string
 * picks the reported class name. A ReadableMap state sets selected, enabled and checked. A test-id
 * tag becomes the view-id resource name. The importance and focusable values from the constructor
 * decide at the end whether the node is made unfocusable.
 */
package app.react.text;

import accessibility.NodeInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.core.view.b_2;
import com.facebook.react.bridge.ReadableMap;

/** Accessibility delegate exposing a React view's role, state and test id from its tags. */
public class InsetsListener extends b_2 {
    private final int originalImportance;
    private final boolean originalFocusable;

    /**
     * The view is not stored; only the two original values are kept.
     */
    public InsetsListener(int originalImportance, View view, boolean originalFocusable) {
        this.originalImportance = originalImportance;
        this.originalFocusable = originalFocusable;
    }

    @Override
    public void d(NodeInfo info, View host) {
        // The base fields are filled first so the settings below override them.
        super.d(info, host);
        AccessibilityNodeInfo node = info.nodeInfo;
        Object role = host.getTag(2131230776);
        // A missing or unknown role keeps the class name set by super. "header" and "text" both
        // map to TextView.
        if ("button".equals(role)) node.setClassName("android.widget.Button");
        else if ("image".equals(role)) node.setClassName("android.widget.ImageView");
        else if ("checkbox".equals(role)) node.setClassName("android.widget.CheckBox");
        else if ("switch".equals(role)) node.setClassName("android.widget.Switch");
        else if ("header".equals(role) || "text".equals(role)) node.setClassName("android.widget.TextView");
        Object state = host.getTag(2131230777);
        if (state instanceof ReadableMap) {
            ReadableMap s = (ReadableMap) state;
            if (s.hasKey("selected")) node.setSelected(s.getBoolean("selected"));
            // The value is inverted because the node stores enabled, not disabled.
            if (s.hasKey("disabled")) node.setEnabled(!s.getBoolean("disabled"));
            // "checked" applies only when it is a boolean. Other types leave checkable as super
            // set it.
            if (s.hasKey("checked") && s.getType("checked") == com.facebook.react.bridge.ReadableType.Boolean) {
                node.setCheckable(true);
                node.setChecked(s.getBoolean("checked"));
            }
        }
        Object testId = host.getTag(2131231150);
        // Any non-null tag is used through toString.
        if (testId != null) node.setViewIdResourceName(testId.toString());
        // A view that began not important for accessibility and not focusable stays unfocusable,
        // even if super marked it focusable.
        if (originalImportance == View.IMPORTANT_FOR_ACCESSIBILITY_NO && !originalFocusable) node.setFocusable(false);
    }
}
