/*
 * A flag set that reports prepared text layout as enabled.
 */
package flags;

import featureflags.FeatureFlagsAccessor;

public final class FlagsSetTwo implements FeatureFlagsAccessor {
    @Override
    public boolean enablePreparedTextLayout() {
        return true;
    }
}
