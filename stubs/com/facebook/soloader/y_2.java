// Stand-in for SoLoader's SoLoaderULError (y_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.soloader;

public class y_2 extends UnsatisfiedLinkError {
  public y_2(String message) { super(message); }
}
