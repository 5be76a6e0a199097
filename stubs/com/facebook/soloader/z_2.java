// Stand-in for SoLoader's SoSource (z_2) (outside code that can't be had here); only the members this project calls.
package com.facebook.soloader;

public abstract class z_2 {}
