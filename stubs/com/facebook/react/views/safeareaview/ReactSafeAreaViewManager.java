
package com.facebook.react.views.safeareaview;

public class ReactSafeAreaViewManager {}
