// Stand-in for androidx.core's AccessibilityNodeInfoCompat (outside code that can't be had here); only the members this project calls.
package O;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps a platform node info (a). */
public final class f_2 {
    public AccessibilityNodeInfo a;
}
