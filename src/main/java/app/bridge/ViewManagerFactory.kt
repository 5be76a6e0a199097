/*
 * Implements several unrelated provider and callback interfaces in one class, with the
 * constructor's kind value choosing which branch each method runs. get builds a new React Native
 * view manager for kinds 1 through 16, and any other kind yields a horizontal scroll view manager.
 * For kind 13, a feature flag picks between two text view managers. The location and map callbacks
 * pass their argument to static helpers on the location and map classes, switching on kind only
 * where more than one target exists. Kind is fixed at construction, so each instance answers every
 * interface the same way for its whole life.
 */
package app.bridge

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeMap
import com.facebook.react.uimanager.UIConstantsProviderBinding
import com.facebook.react.uimanager.g0_2
import com.facebook.react.views.drawer.ReactDrawerLayoutManager
import com.facebook.react.views.image.ReactImageManager
import com.facebook.react.views.modal.ReactModalHostManager
import com.facebook.react.views.progressbar.ReactProgressBarViewManager
import com.facebook.react.views.safeareaview.ReactSafeAreaViewManager
import com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager
import com.facebook.react.views.scroll.ReactScrollViewManager
import com.facebook.react.views.swiperefresh.SwipeRefreshLayoutManager
import com.facebook.react.views.switchview.ReactSwitchManager
import com.facebook.react.views.text.PreparedLayoutTextViewManager
import com.facebook.react.views.text.ReactRawTextManager
import com.facebook.react.views.text.ReactTextViewManager
import com.facebook.react.views.text.ReactVirtualTextViewManager
import com.facebook.react.views.text.frescosupport.FrescoBasedReactTextInlineImageViewManager
import com.facebook.react.views.textinput.ReactTextInputManager
import com.facebook.react.views.unimplementedview.ReactUnimplementedViewManager
import com.facebook.react.views.view.ReactViewManager
import com.horcrux.svg.d_2
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.common.FlushOperationResultCallback
import com.mapbox.common.location.AndroidLiveTrackingClient
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.LocationServiceImpl
import com.mapbox.common.location.compat.LocationEngineImpl
import com.mapbox.maps.MapProvider
import featureflags.FeatureFlags
import featureflags.FeatureFlagsAccessor
import javax.inject.Provider

/**
 * Shared callback object; [kind] selects which branch each interface method runs.
 */
class ViewManagerFactory(
    @JvmField val kind: Int
) : Provider<Any>,
    UIConstantsProviderBinding.DefaultEventTypesProvider,
    d_2,
    Expected.Transformer<LocationError, Any>,
    LocationClientStartStopCallback,
    GoogleLiveTrackingClient.Companion.ResolveSkipInvalidVersion,
    Expected.Action<Any>,
    FlushOperationResultCallback {
    /**
     * Creates a new manager on every call, so each provider request gets its own instance; for
     * example, kind 4 gives a ReactScrollViewManager, while kind 0 or 21 falls through to the else
     * branch.
     */
    override fun get(): Any = when (kind) {
        1 -> ReactHorizontalScrollContainerViewManager()
        2 -> ReactProgressBarViewManager()
        3 -> ReactSafeAreaViewManager()
        4 -> ReactScrollViewManager()
        5 -> ReactSwitchManager()
        6 -> SwipeRefreshLayoutManager()
        7 -> FrescoBasedReactTextInlineImageViewManager()
        8 -> ReactImageManager()
        9 -> ReactDrawerLayoutManager()
        10 -> ReactModalHostManager()
        11 -> ReactRawTextManager()
        12 -> ReactTextInputManager()
        // The flag is read each time get runs, not at construction, so kind 13 follows the flag's
        // value at each call; the cast throws if FeatureFlags.accessor is not a
        // FeatureFlagsAccessor.
        13 -> if ((FeatureFlags.accessor as FeatureFlagsAccessor).enablePreparedTextLayout()) {
            PreparedLayoutTextViewManager()
        } else {
            ReactTextViewManager()
        }
        14 -> ReactViewManager()
        15 -> ReactVirtualTextViewManager()
        16 -> ReactUnimplementedViewManager()
        else -> ReactHorizontalScrollViewManager()
    }

    /**
     * Ignores kind and puts the a and b values of g0_2 under the keys bubblingEventTypes and
     * directEventTypes in a native map.
     */
    override fun getDefaultEventTypes(): NativeMap =
        Arguments.makeNativeMap(
            mapOf(
                "bubblingEventTypes" to g0_2.a,
                "directEventTypes" to g0_2.b
            )
        )

    /**
     * Only kinds 21 and 25 reach the tracking client helpers; every other kind, including 1
     * through 16, sends the error to LocationServiceImpl.a.
     */
    override fun invoke(value: LocationError): Any = when (kind) {
        21 -> AndroidLiveTrackingClient.e(value)
        25 -> GoogleLiveTrackingClient.f(value)
        else -> LocationServiceImpl.a(value)
    }

    /**
     * Kind 28 selects MapProvider.b; any other kind uses MapProvider.a.
     */
    override fun run(result: Expected<String, None>) {
        when (kind) {
            28 -> MapProvider.b(result)
            else -> MapProvider.a(result)
        }
    }

    /**
     * Ignores kind and returns the result of GoogleLiveTrackingClient.i.
     */
    override fun invoke(): Boolean = GoogleLiveTrackingClient.i()

    /**
     * The error may be null and is passed on unchanged, to BaseLiveTrackingClient.a for kind 22
     * and to c otherwise.
     */
    override fun run(error: LocationError?) {
        when (kind) {
            22 -> BaseLiveTrackingClient.a(error)
            else -> BaseLiveTrackingClient.c(error)
        }
    }

    /**
     * Ignores kind; the cast throws ClassCastException if the value is not a LocationError.
     */
    override fun run(value: Any) {
        LocationEngineImpl.c(value as LocationError)
    }
}
