/*
 * Shows a review's images as a horizontally paged carousel with a page indicator beneath it. The
 * caller owns the pager state, so the indicator follows whichever page that state reports as
 * current.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel
import com.renmero.mobile.android.salt.components.pagerindicator.SaltPagerIndicator
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun ReviewDetailImageCarousel(
    pagerState: PagerState,
    review: ProductReviewUiModel,
    onImageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The weight with fill off lets the pager take at most the height left over, which keeps
        // the spacer and indicator on screen. Each page index reads review.images directly, so the
        // pager's page count must not exceed the image count. Every image reports the same click,
        // without its index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f, fill = false),
            pageContent = { index ->
                ReviewDetailImage(
                    review.images[index],
                    modifier = Modifier
                        .clickable(onClick = onImageClick)
                        .testTag(ReviewDetailTestTags.INSTANCE.imageTag(index)),
                )
            },
        )
        Spacer(modifier = Modifier.height(SaltTheme.spacing.large))
        // The dot count comes from the images, not the pager, so the two agree only when the pager
        // holds one page per image.
        SaltPagerIndicator(
            selectedIndex = pagerState.currentPage,
            itemsCount = review.images.size,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
        )
    }
}
