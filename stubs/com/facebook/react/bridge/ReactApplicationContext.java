// Stand-in for React Native's bridge ReactApplicationContext (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context base) { super(base); }
}
