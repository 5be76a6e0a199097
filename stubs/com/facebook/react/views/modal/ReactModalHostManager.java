
package com.facebook.react.views.modal;

public class ReactModalHostManager {}
