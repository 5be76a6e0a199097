// Stand-in for React Native's bridge ReactMethod annotation (outside code that can't be had here); only the members this project calls.
package com.facebook.react.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReactMethod {}
