// Stand-in for SoLoader's DirectorySoSource (e_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.soloader;

import java.io.File;

public class e_2 extends z_2 {
  public final File a;
  // Flags; bit 1 asks for the libraries' dependencies to be resolved.
  public int b;

  public e_2(File soDirectory, int flags) {
    a = soDirectory;
    b = flags;
  }
}
