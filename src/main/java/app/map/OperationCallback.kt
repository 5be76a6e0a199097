/*
 * One object serving as several callback types, where `target`, `extra` and `kind` mean different
 * things for each role. invoke forwards a lifecycle mode to a static helper on
 * LocationServiceImpl. onCancel ends an Animator and logs the canceled fragment operation. run
 * passes an Expected result to one of two static handlers, chosen by `kind`.
 */
package app.map

import android.animation.Animator
import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import com.facebook.react.bridge.Promise
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LocationServiceImpl
import com.mapbox.maps.OfflineRegionCallback
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import com.quarizo.telrinex.modules.TELRINEXOfflineModuleLegacy
import app.lifecycle.LifecycleTransform
import app.operations.OperationCancelListener

class OperationCallback(
    private val target: Any?,
    private val kind: Int,
    private val extra: Any?
) : LifecycleTransform, OperationCancelListener, OfflineRegionCallback, Expected.Transformer<Any?, Any?>, QueryFeaturesCallback {
    /**
     * Only instances built with a LocationServiceImpl target and a String extra can serve in this
     * role.
     */
    override fun invoke(eventArg: Any?): Any? =
        LocationServiceImpl.b(target as LocationServiceImpl, extra as String, eventArg as BaseLiveTrackingClient.LifecycleMode)

    override fun onCancel() {
        (target as Animator).end()

        val operation = extra as SpecialEffectsController.Operation

        // The message is only built when verbose FragmentManager logging is on.
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
        }
    }

    override fun run(expected: Expected<*, *>) {
        when(kind) {
            // Kind 3 expects a Promise target; every other kind expects an annotation manager
            // target with a two-argument function as extra.
            3 -> TELRINEXOfflineModuleLegacy.h(target as Promise, extra as kotlin.jvm.internal.o_2, expected)
            else -> AnnotationManagerImpl.a(target as AnnotationManagerImpl<*, *, *, *, *, *, *>, extra as Function2<*, *, *>, expected)
        }
    }
}
