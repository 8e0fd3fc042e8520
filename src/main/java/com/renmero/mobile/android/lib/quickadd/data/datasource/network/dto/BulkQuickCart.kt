package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.g

@Serializable
internal data class BulkQuickCart(
    val cartId: String,
    val slotId: String,
    @Contextual val cartTotalPrice: g?,
    val products: List<BulkQuickAddProductDto>,
)
