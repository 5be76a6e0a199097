/*
 * Tries to recover from a native-library link error using the given sources.
 */
package app.recovery;

import com.facebook.soloader.z_2;

public interface LibraryRecovery {
    boolean recover(UnsatisfiedLinkError error, z_2[] sources);
}
