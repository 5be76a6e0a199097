
package com.facebook.react.views.swiperefresh;

public class SwipeRefreshLayoutManager {}
