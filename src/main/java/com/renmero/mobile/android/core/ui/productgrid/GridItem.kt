package com.renmero.mobile.android.core.ui.productgrid

/**
 * One entry of a product grid before layout: a product, an in-grid module, a banner row, or a
 * filler. The wrapped entries hold their content in value.
 */
sealed interface GridItem {

    data class ProductGridItem(val value: Any?) : GridItem

    data class ModuleGridItem(val value: Any?) : GridItem

    data class BannerGridItem(val value: Any?) : GridItem

    data class DoubleTileGridItem(val value: Any?) : GridItem

    data object SpacerGridItem : GridItem

    data object PlaceholderItem : GridItem
}
