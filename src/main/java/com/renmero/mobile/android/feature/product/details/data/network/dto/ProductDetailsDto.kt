/*
 * Defines the serializable shape of a product details response: a ProductDto plus free-text
 * fields, tables of styled cells, promotions, a share link and optional detailed images.
 */
package com.renmero.mobile.android.feature.product.details.data.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ItemPromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import kotlinx.serialization.Serializable

/**
 * Only detailedImages is nullable, and no property has a default, so under default Json settings
 * every key must appear in the payload.
 */
@Serializable
data class ProductDetailsDto(
    val product: ProductDto,
    val fields: List<FieldDto>,
    val tables: List<TableDto>,
    val promotions: List<ItemPromotionDto>,
    val shareLink: String,
    val detailedImages: List<DetailedImageDto>?,
) {
    @Serializable
    data class FieldDto(
        val title: String?,
        val order: Int,
        val content: String?,
    )

    /**
     * order and rows are var, so a decoded table can be modified in place.
     */
    @Serializable
    data class TableDto(
        val title: String,
        var order: Int,
        var rows: List<RowDto>,
    ) {
        @Serializable
        data class RowDto(
            val cells: List<CellDto>,
        ) {
            @Serializable
            data class CellDto(
                val content: String,
                val style: String,
            )
        }
    }

    /**
     * Each image carries its own height.
     */
    @Serializable
    data class DetailedImageDto(
        val imageUrl: String,
        val altText: String,
        val height: Int,
    )
}
