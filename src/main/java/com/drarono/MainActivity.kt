package com.drarono

import android.app.Activity
import android.os.Bundle

import app.dispatch.TaskRunner
import app.react.ActivityDelegate

// Starts the React surface "DraroNo"; TaskRunner kind 11 sets the content view.
class MainActivity : Activity() {

  val activityDelegate = ActivityDelegate(this, null)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    TaskRunner(11, activityDelegate).run()
  }
}
