// Stand-in for React Native's modules dialog DialogModule (outside code that can't be had here); only the members this project calls.
package com.facebook.react.modules.dialog;

import android.os.Bundle;
import com.facebook.react.bridge.Callback;
import dialogs.DialogHelper;

public class DialogModule {
  // Shows an alert through the helper.
  public static void a(DialogHelper helper, Bundle arguments, Callback actionCallback) {
    helper.showNewAlert(arguments, actionCallback);
  }
}
