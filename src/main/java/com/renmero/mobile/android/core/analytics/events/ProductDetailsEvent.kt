package com.renmero.mobile.android.core.analytics.events

/** The opening of a sponsored product's details, reported to the content experience service. */
data class ProductDetailsEvent(
    val productId: String,
)
