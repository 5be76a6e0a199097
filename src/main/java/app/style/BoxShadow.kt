/*
 * One box shadow's offsets, with optional color, blur, spread and inset.
 */
package app.style

data class BoxShadow(
    val offsetX: Float,
    val offsetY: Float,
    val color: Int?,
    val blurRadius: Float?,
    val spreadDistance: Float?,
    val inset: Boolean?
)
