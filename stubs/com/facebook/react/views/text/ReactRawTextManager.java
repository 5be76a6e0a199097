
package com.facebook.react.views.text;

public class ReactRawTextManager {}
