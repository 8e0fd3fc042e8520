package com.renmero.mobile.android.feature.productdetails.productreview.domain.model

import org.joda.time.DateTime

/**
 * One customer review as the product details screen shows it. score is the star rating; summary
 * is the review's body text.
 */
data class ProductReview(
    val id: String,
    val score: Int,
    val title: String,
    val summary: String?,
    val createdOn: DateTime,
    val userName: String,
    val reviewerDetails: String?,
    val retailerId: String?,
    val isVerified: Boolean,
)
