/*
 * Sort options for a review list and a nullable next-page value.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.model

import com.renmero.mobile.android.core.common.domain.SortOption

data class ProductReviewMetadata(val sortOptions: List<SortOption>, val nextPage: String?)
