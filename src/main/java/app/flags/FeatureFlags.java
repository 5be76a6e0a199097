package app.flags;

/** The React feature flags in force; the defaults run the app bridgeless (on its ReactHost). */
public final class FeatureFlags {
    public static Object accessor = new FeatureFlagsProvider() {
        @Override
        public boolean enableBridgelessArchitecture() {
            return true;
        }

        @Override
        public boolean enableEagerRootViewAttachment() {
            return false;
        }
    };

    public static boolean enableBridgelessArchitecture() {
        return ((FeatureFlagsProvider) accessor).enableBridgelessArchitecture();
    }
}
