/*
 * Holds two composable lambdas built from fixed values. ratingsPreviewLambda calls
 * ProductDetailsRatingsAndReviews with a rating summary, a reviews state of seven reviews, two
 * sort options and callbacks that do nothing. saltBoxLambda renders that same lambda as the
 * content of a full-width SaltBox. The values sit inside lambda bodies, so they are rebuilt each
 * time a lambda runs, and createdOn takes the current time at that moment.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.core.ui.salt.box.SaltBox
import com.renmero.mobile.android.feature.productdetails.productreview.domain.model.ProductReview
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsState
import org.joda.time.DateTime

/**
 * As a singleton object, both lambdas are created once and shared by every caller.
 */
object ProductDetailsRatingsAndReviewsComposableSingletons {
    /**
     * The per-rating counts 1 + 22 + 333 + 4444 + 55555 add up to 60355, which matches reviewCount
     * in the summary.
     */
    val ratingsPreviewLambda: @Composable () -> Unit = {
        ProductDetailsRatingsAndReviews(
            modifier = Modifier.fillMaxWidth(),
            productRatingSummary = ProductRatingSummary(
                averageRating = 4.9f,
                reviewCount = 60355
            ),
            ProductReviewsState(
                productReviewsPerRating = mapOf(
                    1 to 1,
                    2 to 22,
                    3 to 333,
                    4 to 4444,
                    5 to 55555,
                ),
                reviews = (0..6).map {
                    // The range (0..6) yields seven reviews with ids "0" to "6", and score is it %
                    // 5, so scores run 0, 1, 2, 3, 4, 0, 1.
                    ProductReview(
                        id = "$it",
                        score = it % 5,
                        title = "title $it",
                        summary = "review body $it",
                        createdOn = DateTime.now(),
                        userName = "user $it",
                        reviewerDetails = null,
                        retailerId = "en",
                        isVerified = true,
                    )
                },
                sortOptions = listOf(
                    SortOption("newest", "Newest first", true),
                    SortOption("oldest", "Oldest first", false)
                ),
                allProductsLoaded = true,
                reviewsCount = 86,
                isLoading = true,
                showReviews = true,
                retailerId = "en",
            ),
            onValueChange = { it.toString() },
            onReportClick = {},
            onHelpfulClick = {},
        )
    }

    /**
     * Reads ratingsPreviewLambda only when it runs, so the boxed content is the same composable as
     * above.
     */
    val saltBoxLambda: @Composable () -> Unit = {
        SaltBox(modifier = Modifier.fillMaxWidth(), content = ratingsPreviewLambda)
    }
}
