/*
 * Supplies three RatingsBreakdown previews covering a small sample, an all-zero case and large
 * counts, each mapping keys 1 to 5 to a count.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRatingsBreakdownKt {
    /**
     * The counts 3, 1, 0, 4 and 2 add up to 10, matching totalRatings, and key 3 shows a zero bar
     * among non-zero ones.
     */
    val ratingsBreakdownLambda = @Composable {
        RatingsBreakdown(
            ratings = mapOf(
                1 to 3,
                2 to 1,
                3 to 0,
                4 to 4,
                5 to 2,
            ),
            totalRatings = 10
        )
    }

    /**
     * Every count and the total are zero, exercising the case where no ratings exist at all.
     */
    val emptyRatingsBreakdownLambda = @Composable {
        RatingsBreakdown(
            ratings = mapOf(
                1 to 0,
                2 to 0,
                3 to 0,
                4 to 0,
                5 to 0,
            ),
            totalRatings = 0
        )
    }

    /**
     * The counts 10, 200, 400, 5000 and 2000 sum to 7610, the value passed as totalRatings, so
     * large numbers keep their total consistent.
     */
    val largeRatingsBreakdownLambda = @Composable {
        RatingsBreakdown(
            ratings = mapOf(
                1 to 10,
                2 to 200,
                3 to 400,
                4 to 5000,
                5 to 2000,
            ),
            totalRatings = 7610
        )
    }
}
