package com.renmero.mobile.android.core.common.analytics

/**
 * One product impression as the impression reporters queue it: the product, its retailer id (sku)
 * and its position in the list. Equal impressions are reported once per batch.
 */
data class ProductInfo(
    val productId: String,
    val sku: String,
    val position: Int,
    val contentExperienceCorrelationId: String? = null,
)
