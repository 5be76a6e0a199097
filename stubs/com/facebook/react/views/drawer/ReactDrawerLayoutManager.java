
package com.facebook.react.views.drawer;

public class ReactDrawerLayoutManager {}
