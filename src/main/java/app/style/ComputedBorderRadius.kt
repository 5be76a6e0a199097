package app.style

/**
 * Computed border radius values for all four corners
 */
data class ComputedBorderRadius(
    val topLeft: CornerRadius,
    val topRight: CornerRadius,
    val bottomLeft: CornerRadius,
    val bottomRight: CornerRadius,
) {
    /**
     * Check if any border radius is set (non-zero)
     */
    fun hasNonZeroRadius(): Boolean {
        // Only values above zero make this true. Zero and negative components count as unset.
        return topLeft.horizontal > 0f || topLeft.vertical > 0f ||
                topRight.horizontal > 0f || topRight.vertical > 0f ||
                bottomLeft.horizontal > 0f || bottomLeft.vertical > 0f ||
                bottomRight.horizontal > 0f || bottomRight.vertical > 0f
    }

    /**
     * Check if all corners have the same border radius
     */
    fun isUniform(): Boolean {
        // Compares corners with equals, so all four must equal the top-left one.
        return topLeft == topRight && topLeft == bottomLeft && topLeft == bottomRight
    }
}
