/*
 * The flag queries that FeatureFlags reads through its accessor object.
 */
package app.flags;

public interface FeatureFlagsProvider {
    boolean enableBridgelessArchitecture();

    boolean enableEagerRootViewAttachment();
}
