// Stand-in for Play services location (outside code that can't be had here); only the members this project calls.
package com.google.android.gms.location;

public final class v_2 {
    /** Accepts only the Priority constants: 100 high accuracy, 102 balanced, 104 low power, 105 passive. */
    public static void a(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException(String.format("priority %d must be a Priority.PRIORITY_* constant", priority));
        }
    }
}
