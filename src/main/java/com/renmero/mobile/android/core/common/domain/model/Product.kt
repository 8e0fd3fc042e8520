package com.renmero.mobile.android.core.common.domain.model

/**
 * The product of a list or grid under its short name: the same model as ProductItem (the previews
 * hand a ProductItem where a Product is expected).
 */
typealias Product = ProductItem
