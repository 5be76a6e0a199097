// Stand-in for the Mapbox map plugins (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

class LocationPuck2D(
    var topImage: Drawable? = null,
    var bearingImage: Drawable? = null,
    var shadowImage: Drawable? = null,
    val scaleExpression: String? = null,
)
