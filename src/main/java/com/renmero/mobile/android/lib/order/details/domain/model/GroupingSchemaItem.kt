package com.renmero.mobile.android.lib.order.details.domain.model

/** An entry of a receipt's grouping schema. */
sealed class GroupingSchemaItem {
    data class Product(val productId: String) : GroupingSchemaItem()
}
