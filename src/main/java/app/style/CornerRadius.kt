/*
 * Holds separate horizontal and vertical radii for one corner, as a data class.
 */
package app.style

data class CornerRadius(val horizontal: Float, val vertical: Float)
