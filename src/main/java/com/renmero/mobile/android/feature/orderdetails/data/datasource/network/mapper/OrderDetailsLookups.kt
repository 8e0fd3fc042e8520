package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper

/**
 * Catalog sizes and restricted-visibility values of the order's products, keyed by product id.
 */
internal data class OrderDetailsLookups(
    val catalogMap: Map<String, String?>,
    val restrictionMap: Map<String, String?>,
)
