/*
 * A serializable review image: a url and a caption that may be null.
 */
package com.renmero.mobile.android.feature.product.reviews.ui

import kotlinx.serialization.Serializable

@Serializable
data class ReviewImage(
    val url: String,
    val caption: String?
)
