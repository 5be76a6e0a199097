// Stand-in for React Native's uimanager ReactPropGroup annotation (outside code that can't be had here); only the members this project calls.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactPropGroup {
  String[] names();
}
