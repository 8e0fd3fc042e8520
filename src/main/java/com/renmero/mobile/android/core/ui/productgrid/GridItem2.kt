/*
 * Declares the closed set of entries a product grid can hold. They are a spacer singleton,
 * wrappers for untyped content, a carousel of product defaults with padding and an optional start
 * decoration, and a product item with an optional header decoration. Two interfaces let
 * implementations build single-span items from column and row figures plus a three-argument
 * function. mapToGridItems produces the spacer, row, content and product kinds.
 */
package com.renmero.mobile.android.core.ui.productgrid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridItemDefaults
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridSingleSpanItem as ProductFopGridItemDefaults
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

sealed interface GridItem2 {

    data object SpacerItem : GridItem2

    /**
     * A plain class, unlike its data siblings, so two instances compare by identity even when
     * their content is equal.
     */
    class ContentItem(
        val content: Any?,
    ) : GridItem2

    data class CustomRow(
        val content: Any?,
    ) : GridItem2

    data class CustomItemWithBuilder(
        val content: Any?,
        val columnsCount: Int,
        val buildGridItem: Function4<Int, Int, Int, Function3<*, *, *, *>, ProductGridItemDefaults>,
    ) : GridItem2

    data class ProductCarouselGridItem(
        val products: List<ProductGridItemDefaults>,
        val modifier: Modifier,
        val startDecoration: Function2<ProductGridItemSponsoredInfo, Function1<SponsoredWhyAdsVisibilitySpecification, Unit>, Unit>?,
        val paddingValues: PaddingValues,
    ) : GridItem2

    data class ProductFopGridItem(
        val content: Any?,
        val headerDecoration: Function2<ProductGridItemSponsoredInfo, Function1<SponsoredWhyAdsVisibilitySpecification, Unit>, Unit>? = null,
    ) : GridItem2

    /**
     * Sealed, so its implementations must sit in this module and package, while GridRow below is
     * open to any implementer.
     */
    sealed interface GridItemBuilder : GridItem2 {
        fun build(
            columnsCount: Int,
            rowIndex: Int,
            builder: Function3<*, *, *, *>,
        ): ProductFopGridItemDefaults
    }

    interface GridRow : GridItem2 {
        fun buildGridRow(
            spanCount: Int,
            size: Int,
            buildGridRow: Function3<*, *, *, *>,
        ): ProductFopGridItemDefaults
    }
}
