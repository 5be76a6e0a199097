package app.map

import app.tag.ChangeTracker

/** A JS-set field of [LocationComponentView], with the applier that pushes it to the consumers. */
enum class LocationField(private val applier: (LocationComponentView) -> Unit) : ChangeTracker.Field {
    COORDINATE(CoordinateApplier),
    HEADING(HeadingApplier);

    override fun getApplier(): (LocationComponentView) -> Unit = applier
}
