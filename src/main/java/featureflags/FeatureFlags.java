package featureflags;

import flags.FlagsSetThree;

/** The feature flags in force: the stable set unless another set is installed. */
public final class FeatureFlags {
    public static Object accessor = new FlagsSetThree();
}
