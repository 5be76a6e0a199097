
package com.facebook.react.views.progressbar;

public class ReactProgressBarViewManager {}
