package com.renmero.mobile.android.core.common.domain.model

/** The type of the product's first promotion, or null for a product without one. */
fun ProductItem.toPromotionType(): PromotionType? = promotions.firstOrNull()?.promotionType
