
package com.facebook.react.views.text.frescosupport;

public class FrescoBasedReactTextInlineImageViewManager {}
