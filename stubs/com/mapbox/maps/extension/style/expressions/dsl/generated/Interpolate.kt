// Stand-in for the Mapbox style extension (outside code that can't be had here); only the members this project calls.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression =
    Expression.InterpolatorBuilder("interpolate").apply(block).build()
