// Stand-in for Yoga's YogaNodeJNIBase (outside code that can't be had here); only the members this project calls.
package com.facebook.yoga;

public abstract class YogaNodeJNIBase {}
