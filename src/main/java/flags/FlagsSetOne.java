/*
 * A flag set that reports prepared text layout as disabled.
 */
package flags;

import featureflags.FeatureFlagsAccessor;

public final class FlagsSetOne implements FeatureFlagsAccessor {
    @Override
    public boolean enablePreparedTextLayout() {
        return false;
    }
}
