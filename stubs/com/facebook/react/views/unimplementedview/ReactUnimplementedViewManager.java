
package com.facebook.react.views.unimplementedview;

public class ReactUnimplementedViewManager {}
