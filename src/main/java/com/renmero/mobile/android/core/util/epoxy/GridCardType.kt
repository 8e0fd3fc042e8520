package com.renmero.mobile.android.core.util.epoxy

/**
 * A kind of item in an Epoxy grid, as [GridCalculator.numPerRow] and the grid controllers' span
 * callbacks see it: a grid item shares the row with others, a full-width item takes the row alone.
 */
interface GridCardType {
    val isFullWidth: Boolean
}

/** A product card. */
object Fop : GridCardType {
    override val isFullWidth: Boolean = false
}

/** A delivery option card. */
object DeliveryCard : GridCardType {
    override val isFullWidth: Boolean = false
}

/** What is shown above the search results grid. */
object SearchResultsAboveGrid : GridCardType {
    override val isFullWidth: Boolean = true
}

/** A horizontal banner above the grid. */
object HorizontalBannerAboveGrid : GridCardType {
    override val isFullWidth: Boolean = true
}
