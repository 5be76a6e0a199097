/*
 * Runs MainActivity under Robolectric without any assertion, so the test fails only when a step
 * throws. After the activity is built and made visible, the main looper is drained, each view's
 * class and laid-out size are printed depth-first, and the decor view is drawn into an ARGB
 * bitmap.
 */
package com.drarono

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// Starts the app as its host would: MainApplication, then MainActivity through its lifecycle.
// Prints the content view's hierarchy and writes target/screen.png. Run: see README.
@RunWith(RobolectricTestRunner::class)
class Launch {
  private fun print(view: View, depth: Int) {
    // Indents by two spaces per level, so a direct child of the content view is printed two spaces
    // in.
    println("  ".repeat(depth) + view.javaClass.name + " " + view.width + "x" + view.height)
    if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
  }

  @Test fun launch() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    // Runs main-looper work posted during start, so posted view changes land before the tree is
    // printed.
    ShadowLooper.idleMainLooper()
    val content = activity.findViewById<View>(android.R.id.content)!!
    print(content, 0)
    val root = activity.window.decorView
    // The bitmap takes the decor view's size. A zero width or height makes Bitmap.createBitmap
    // throw, so the view must already be laid out here.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // The target directory is resolved against the working directory and must already exist. use
    // closes the stream even if compress throws.
    File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("wrote target/screen.png")
  }
}
