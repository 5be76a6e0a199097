/*
 * A flag set that reports prepared text layout as disabled. FeatureFlags installs it by default.
 */
package flags;

import featureflags.FeatureFlagsAccessor;

public final class FlagsSetThree implements FeatureFlagsAccessor {
    @Override
    public boolean enablePreparedTextLayout() {
        return false;
    }
}
