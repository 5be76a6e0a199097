/*
 * An interface that reports whether prepared text layout is enabled.
 */
package featureflags;

public interface FeatureFlagsAccessor {
    boolean enablePreparedTextLayout();
}
