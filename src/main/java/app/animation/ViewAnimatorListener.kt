/*
 * Dispatches animator callbacks by `type`, casting `target` to the class that type expects. On
 * end, types 0 and 1 clear a behavior's `k`, type 2 resets an ActionBarOverlayLayout (also on
 * cancel), type 3 calls prepare() on its host and then starts the host's animator, type 4 reports
 * completion and detaches, type 5 reapplies tint lists, and all other types reset a SheetDelegate.
 * On start, type 5 sets tint colors resolved from state, and type 6 sets the delegate's `l` to
 * true, which the end callback sets back to false.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.swmansion.rnscreens.bottomsheet.SheetDelegate
import java.util.ArrayList
import app.motion.AnimatorHost
import app.reveal.AnimationFinishListener
import app.drawable.TintTarget

/**
 * Each type works only with its matching target class; a mismatch fails with ClassCastException at
 * the cast when the callback fires.
 */
class ViewAnimatorListener(
  private val type : Int,
  private val target: Any?,
) : AnimatorListenerAdapter()
{
  override fun onAnimationEnd(anim: Animator) {
    when(type) {
      0 -> {
        val behavior = target as HideBottomViewOnScrollBehavior<*>

        behavior.k = null
      }
      1 -> {
        val behavior = target as HideViewOnScrollBehavior<*>

        behavior.k = null
      }
      2 -> {
        val layout = target as ActionBarOverlayLayout

        layout.E = null
        layout.r = false
      }
      3 -> {
        val host = target as AnimatorHost

        host.prepare()
        host.animator.start()
      }
      4 -> {
        val reveal = target as AnimationFinishListener

        reveal.onAnimationFinished()
        // Removing the listener means a later run of the same Animator does not report completion
        // again.
        anim.removeListener(this)
      }
      5 -> {
        val tintTarget = target as TintTarget
        // The loop walks a copy, so changes made to tintEntries while tints are applied do not
        // disturb the iteration.
        val entries = ArrayList(tintTarget.tintEntries)

        for(tintInfo in entries) {
          if(tintInfo.source.tintList != null) {
            tintTarget.setTintList(tintInfo.source.tintList)
          }
        }
      }
      else -> {
        // Covers type 6 and any value outside 0 to 5.
        val delegate = target as SheetDelegate

        delegate.l = false
        delegate.i.e()
      }
    }
  }

  override fun onAnimationStart(anim: Animator) {
    // Types other than 5 and 6 fall back to the adapter's empty default.
    when(type) {
      5 -> {
        val tintTarget = target as TintTarget
        val entries = ArrayList(tintTarget.tintEntries)

        for(tintInfo in entries) {
          val tintStateList = tintInfo.source.tintList

          if(tintStateList != null) {
            // The color matching the drawable's current state is used, or the default color when
            // no state matches.
            tintTarget.setTint(tintStateList.getColorForState(tintInfo.source.drawableState , tintStateList.getDefaultColor()))
          }
        }
      }
      6 -> {
        val delegate = target as SheetDelegate

        delegate.l = true
      }
      else -> super.onAnimationStart(anim)
    }

  }

  override fun onAnimationCancel(anim: Animator) {
    when(type) {
      // Android also calls onAnimationEnd after a cancel, so for type 2 this reset runs a second
      // time there.
      2 -> {
        val layout = target as ActionBarOverlayLayout

        layout.E = null
        layout.r = false
      }
      else -> super.onAnimationCancel(anim)
    }
  }
}
