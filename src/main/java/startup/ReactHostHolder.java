/*
 * Process-wide static slot for one ReactHost, null until assigned.
 */
package startup;

import com.facebook.react.ReactHost;

public final class ReactHostHolder {
    public static ReactHost reactHost;
}
