/*
 * Models one componentized area of the home screen as an id, a title and an ordered list of
 * sections. Section is sealed, so a when over it covers exactly three kinds: a carousel of
 * components, a grid of components with a container type and layout, and a carousel of products.
 * Every kind exposes id and title through the interface.
 */
package com.renmero.mobile.android.feature.home.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout

data class ComponentizedAreaItem(
    val id: String,
    val title: String,
    val sections: List<Section>,
) {
    sealed interface Section {
        val id: String
        val title: String

        data class ComponentizedCarousel(
            val components: List<Component>,
            override val id: String,
            override val title: String,
        ) : Section

        data class ComponentizedGrid(
            val components: List<Component>,
            val containerType: ComponentContainerType,
            val layout: ComponentLayout,
            override val id: String,
            override val title: String,
        ) : Section

        data class ProductCarousel(
            val products: List<ProductItem>,
            val feedType: String?,
            override val id: String,
            override val title: String,
        ) : Section
    }
}
