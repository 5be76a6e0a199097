/*
 * Keeps a Mapbox Atmosphere in step with a React style map. onAttach records the map, creates a
 * fresh Atmosphere, pushes the current reactStyle onto it and binds it to the view's saved style;
 * onDetach removes the atmosphere from that style and drops the map reference. Setting reactStyle
 * while attached re-applies every key at once. applyStyleProperties turns each key reported by
 * AtmospherePropertyParser into the matching Atmosphere setter, as an expression, a literal value
 * or a transition.
 */
package telrinex.atmosphere

import android.content.Context
import android.util.Log
import app.tag.BridgeLogger
import com.facebook.react.bridge.ReadableMap
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.MapboxStyleException
import com.mapbox.maps.extension.style.atmosphere.generated.Atmosphere
import com.mapbox.maps.extension.style.terrain.generated.TerrainUtils
import com.mapbox.maps.extension.style.atmosphere.generated.AtmosphereUtils
import components.StyleComponent
import app.mapview.MapView2
import app.components.ViewState
import style.AtmospherePropertyParser
import styleutil.ErrorFactory

class AtmosphereView(context: Context) : StyleComponent(context) {
    /**
     * Identifier stored by setID and returned by getID; null until set.
     */
    private var id: String? = null
    override fun getID(): String? {
        return id
    }

    fun setID(id: String?) {
        this.id = id
    }

    /**
     * Created anew on each onAttach and left in place after onDetach, so it still holds the last
     * attached instance.
     */
    var mAtmosphere: Atmosphere? = null
    /**
     * Non-null only between onAttach and onDetach; the reactStyle setter uses it to tell whether
     * the view is attached.
     */
    private var mapboxMap: MapboxMap? = null

    /**
     * Before attach, or after detach, the value is only stored, and onAttach applies it. While
     * attached, each new map is applied straight away.
     */
    var reactStyle: ReadableMap? = null
        set(value) {
            field = value
            if (mAtmosphere != null && mapboxMap != null) {
                applyStyleProperties()
            }
        }

    override fun onAttach(mapView: MapView2) {
        super.onAttach(mapView)
        mapboxMap = mapView.mapboxMap
        // A new Atmosphere on each attach, so values from an earlier attach reach it only through
        // reactStyle.
        val atmosphere = Atmosphere()
        mAtmosphere = atmosphere
        // Properties go onto the unbound object first, so bindTo below adds the atmosphere with
        // them already set; with no saved style it stays unbound.
        applyStyleProperties()

        mapView.savedStyle?.let {
            atmosphere.bindTo(it)
        }
    }

    override fun onDetach(
        mapView: MapView2,
        viewState: ViewState
    ): Boolean {
        // Removes the atmosphere from the saved style, if there is one; mAtmosphere itself is
        // kept.
        mapView.savedStyle?.let {
            AtmosphereUtils.removeAtmosphere(it)
        }
        // With the map cleared, later reactStyle assignments only store the value until the next
        // onAttach.
        mapboxMap = null
        super.onDetach(mapView, viewState)
        // Always reports true to the caller.
        return true
    }

    fun applyStyleProperties() {
        val atmosphere = mAtmosphere
        // Returns early with an error log when no onAttach has created the atmosphere yet.
        if (atmosphere == null) {
            // Logs only when the configured level is ERROR or more verbose.
            if (BridgeLogger.logLevel <= Log.ERROR) {
                BridgeLogger.logger.error(TAG, "mAtmosphere is null")
            }
            return
        }
        // Both reactStyle and mapboxMap must be non-null from here; the non-null assertions throw
        // otherwise.
        val styleProperties = reactStyle!!
        val styleFactory = AtmospherePropertyParser(
            context,
            styleProperties,
            mapboxMap!!
        )
        // The parser lists the keys present in the style map; an empty list means nothing to
        // apply.
        val propertiesToApply = styleFactory.allStyleKeys()
        if (propertiesToApply.isEmpty()) {
            return
        }
        // Each key is handled inside its own try, so a MapboxStyleException on one key is logged
        // and the remaining keys are still applied; keys with no branch below are skipped.
        for (property in propertiesToApply) {
            try {
                val prop = styleFactory.styleValueForKey(property)
                when (property) {
                    "starIntensityTransition" -> {
                        // A null transition means the setter is not called; every *Transition key
                        // follows this rule.
                        val transition = prop.asTransition()
                        if (transition != null) {
                            atmosphere.starIntensityTransition(transition)
                        }
                    }

                    "verticalRangeTransition" -> {
                        val transition = prop.asTransition()
                        if (transition != null) {
                            throw NotImplementedError()
                        }
                    }

                    "verticalRange" -> ErrorFactory.setVerticalRange(atmosphere, prop)

                    "highColor" -> {
                        // Expression values go to the expression overload; a value flagged as an
                        // expression but with no parsed expression is only logged, otherwise the
                        // literal is read with asColor. color, range, spaceColor, starIntensity
                        // and horizonBlend follow the same pattern with their own readers.
                        if (prop.isExpression) {
                            val expr = prop.expression
                            if (expr != null) {
                                atmosphere.highColor(expr)
                            } else if (BridgeLogger.logLevel <= Log.ERROR) {
                                BridgeLogger.logger.error(TAG, "Expression for highColor is null")
                            }
                        } else {
                            atmosphere.highColor(prop.asColor())
                        }
                    }

                    "rangeTransition" -> {
                        val transition = prop.asTransition()
                        if (transition != null) {
                            atmosphere.rangeTransition(transition)
                        }
                    }

                    "colorTransition" -> {
                        val transition = prop.asTransition()
                        if (transition != null) {
                            atmosphere.colorTransition(transition)
                        }
                    }

                    "color" -> {
                        if (prop.isExpression) {
                            val expr = prop.expression
                            if (expr != null) {
                                atmosphere.color(expr)
                            } else if (BridgeLogger.logLevel <= Log.ERROR) {
                                BridgeLogger.logger.error(TAG, "Expression for color is null")
                            }
                        } else {
                            atmosphere.color(prop.asColor())
                        }
                    }

                    "range" -> {
                        if (prop.isExpression) {
                            val expr = prop.expression
                            if (expr != null) {
                                atmosphere.range(expr)
                            } else if (BridgeLogger.logLevel <= Log.ERROR) {
                                BridgeLogger.logger.error(TAG, "Expression for range is null")
                            }
                        } else {
                            // range takes a list of doubles rather than a single number.
                            atmosphere.range(prop.asDoubleList())
                        }
                    }

                    "highColorTransition" -> {
                        val transition = prop.asTransition()
                        if (transition != null) {
                            atmosphere.highColorTransition(transition)
                        }
                    }

                    "spaceColor" -> {
                        if (prop.isExpression) {
                            val expr = prop.expression
                            if (expr != null) {
                                atmosphere.spaceColor(expr)
                            } else if (BridgeLogger.logLevel <= Log.ERROR) {
                                BridgeLogger.logger.error(TAG, "Expression for spaceColor is null")
                            }
                        } else {
                            atmosphere.spaceColor(prop.asColor())
                        }
                    }

                    "horizonBlendTransition" -> {
                        val transition = prop.asTransition()
                        if (transition != null) {
                            atmosphere.horizonBlendTransition(transition)
                        }
                    }

                    "starIntensity" -> {
                        if (prop.isExpression) {
                            val expr = prop.expression
                            if (expr != null) {
                                atmosphere.starIntensity(expr)
                            } else if (BridgeLogger.logLevel <= Log.ERROR) {
                                BridgeLogger.logger.error(TAG, "Expression for starIntensity is null")
                            }
                        } else {
                            // Literal values here are read as a single double.
                            atmosphere.starIntensity(prop.asDouble())
                        }
                    }

                    "horizonBlend" -> {
                        if (prop.isExpression) {
                            val expr = prop.expression
                            if (expr != null) {
                                atmosphere.horizonBlend(expr)
                            } else if (BridgeLogger.logLevel <= Log.ERROR) {
                                BridgeLogger.logger.error(TAG, "Expression for horizonBlend is null")
                            }
                        } else {
                            atmosphere.horizonBlend(prop.asDouble())
                        }
                    }

                    "spaceColorTransition" -> {
                        val transition = prop.asTransition()
                        if (transition != null) {
                            atmosphere.spaceColorTransition(transition)
                        }
                    }
                }
            } catch (e: MapboxStyleException) {
                // Failures are logged with the key name and exception message under a separate
                // tag.
                if (BridgeLogger.logLevel <= Log.ERROR) {
                    BridgeLogger.logger.error(
                        "TELRINEXStyleFactory",
                        "Failed to update: $property ${e.message}"
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Log tag for this view's own error messages.
         */
        private const val TAG = "TELRINEXAtmosphere"
    }
}
