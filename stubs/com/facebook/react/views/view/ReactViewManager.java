
package com.facebook.react.views.view;

public class ReactViewManager {}
