/*
 * One sheet entry with its label, drawable resource id and click handler.
 */
package com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui

public data class ReviewImageAction(
    val text: String,
    val icon: Int,
    val onClick: () -> Unit,
)
