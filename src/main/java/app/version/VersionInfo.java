/*
 * Exposes one constant map of version parts, built by MapUtils.mapOf: major 0, minor 81, patch 4,
 * prerelease null.
 */
package app.version;

import app.collections.FeatureStateEntry;

import app.maps.MapUtils;

public abstract class VersionInfo {

    public static final Object versionFields = MapUtils.mapOf(
        new FeatureStateEntry("major", 0),
        new FeatureStateEntry("minor", 81),
        new FeatureStateEntry("patch", 4),
        new FeatureStateEntry("prerelease", null));
}
