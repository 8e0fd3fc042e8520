package com.renmero.mobile.android.feature.product.reviews.data.network.dto

/**
 * Media type of a review's media item as the reviews API sends it. The mapper keeps IMAGE only.
 */
enum class ReviewMediaType {
    IMAGE,
}
