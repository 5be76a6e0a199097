
package com.facebook.react.views.image;

public class ReactImageManager {}
