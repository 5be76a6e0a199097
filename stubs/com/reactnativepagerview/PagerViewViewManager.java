// Stand-in for react-native-pager-view's PagerViewViewManager (outside code that can't be had here); only the members this project calls.
package com.reactnativepagerview;

import app.pager.PagerContainer;
import com.facebook.react.uimanager.V_2;
import com.facebook.react.uimanager.ViewManager;
import widget.PagerWidget;

public class PagerViewViewManager extends ViewManager<PagerContainer, Object> {
    // Puts the pager into its host view.
    public static void a(PagerWidget pager, V_2 context, PagerContainer host) {
        if (pager.getParent() != host) host.addView(pager);
    }
}
