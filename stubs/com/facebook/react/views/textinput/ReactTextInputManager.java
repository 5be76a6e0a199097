
package com.facebook.react.views.textinput;

public class ReactTextInputManager {}
