package app.map

/** A JS-set field of [LocationComponentView]. */
enum class LocationField { COORDINATE, HEADING }
