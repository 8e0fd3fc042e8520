/*
 * Draws one Coupon as an elevated card whose outline comes from CouponShape, built from the corner
 * radius, the theme's circle radius and a header height. Inside, a column stacks five parts in
 * order: a primary-coloured strip, a header row with the discount and optional end date, a dashed
 * divider, the description, and a row of product images. The corner radius resource sets both the
 * strip's height and part of the shape's header height, so the two stay equal. A default theme
 * applies when callers pass none, and a preview renders a sample coupon inside SaltTheme.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.ui.R
import com.renmero.mobile.android.core.ui.RemoteImage
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.lib.promotion.domain.Coupon

/**
 * Used whenever CouponBox gets no theme: with these values the shape's header height is 36dp plus
 * the corner radius, and circles of 12dp radius are passed to the shape.
 */
private val defaultTheme: CouponTheme = CouponTheme(
    circleRadius = 12.dp,
    topHeight = 36.dp,
)

internal val couponWidth: Dp = 312.dp

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun CouponBox(
    modifier: Modifier = Modifier,
    coupon: Coupon,
    theme: CouponTheme = defaultTheme,
) {
    // This one value sizes the card's corners, the height of the coloured top strip and the extra
    // header height given to the shape.
    val cornerRadius = dimensionResource(R.dimen.corner_radius)
    // Header height for the shape is the theme's top height plus the top strip, so the circles sit
    // on the header's bottom edge. The default 36dp with a 4dp corner radius gives 40dp.
    val topHeight = theme.topHeight + cornerRadius
    // Destructuring binds CouponTheme's first component by position, not by name, so reordering
    // CouponTheme's properties would change which value lands here.
    val (circleRadius) = theme
    // The card's outline and clipping come from CouponShape rather than a rounded rectangle, and
    // its elevation comes from a dimension resource.
    Card(
        modifier = modifier,
        shape = CouponShape(cornerRadius, circleRadius, topHeight),
        elevation = dimensionResource(R.dimen.card_elevation),
    ) {
        // Children are laid out top to bottom in source order, so moving a block changes where it
        // sits relative to the shape's header height.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Spacing and typography are read once here and reused by the rows below.
            val spacing = SaltTheme.spacing
            val typography = SaltTheme.typography
            // The strip is exactly cornerRadius tall, which is why topHeight adds cornerRadius to
            // the theme's header height.
            Box(
                modifier =
                    Modifier
                        .height(cornerRadius)
                        .fillMaxWidth()
                        .background(color = SaltTheme.colors.primary),
            )
            // This row's height comes from its text and padding, not from theme.topHeight, which
            // only reaches the shape.
            Row(
                modifier =
                    Modifier.padding(
                        horizontal = spacing.large,
                        vertical = spacing.small,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing.small),
            ) {
                // Both header texts carry weight 1f, so with an end date each takes half the row;
                // without one the discount fills the whole width.
                Text(
                    text = stringResource(R.string.coupon_discount, coupon.discount),
                    style = typography.headline,
                    color = SaltTheme.colors.primary,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                )
                // A null endDate skips the text entirely rather than showing an empty caption.
                coupon.endDate?.also {
                    Text(
                        text = stringResource(R.string.coupon_end_date, it),
                        style = SaltTheme.typography.caption,
                        textAlign = TextAlign.End,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .weight(1f),
                    )
                }
            }
            // Dashed separator between the header and the description
            Box(
                modifier =
                    Modifier
                        .height(2.dp)
                        .fillMaxWidth()
                        .padding(horizontal = spacing.medium)
                        .background(
                            color = SaltTheme.colors.divider,
                            shape = DashedShape(8.dp, 2.dp),
                        ),
            )
            Text(
                text = coupon.description,
                style = SaltTheme.typography.body,
                modifier =
                    Modifier.padding(
                        horizontal = spacing.large,
                        vertical = spacing.small,
                    ),
            )
            // With an empty product list the row has no children, but its bottom padding still
            // adds space under the description.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.large,
                            end = spacing.large,
                            bottom = spacing.large,
                        ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(spacing.medium),
            ) {
                coupon.products.forEach {
                    // Each image shows the placeholder colour while loading and on failure, and
                    // the tag lets tests count product images.
                    RemoteImage(
                        modifier =
                            Modifier
                                .size(dimensionResource(id = R.dimen.product_image_size))
                                .testTag("Coupon-item-product"),
                        url = it.imageUrl,
                        contentDescription = it.name,
                        error = ColorPainter(SaltTheme.colors.placeholder),
                        placeholder = ColorPainter(SaltTheme.colors.placeholder),
                    )
                }
            }
        }
    }
}

/**
 * The sample has no products, so the preview shows the header, divider and description only.
 */
@Preview
@Composable
@Suppress("ktlint:standard:function-naming")
private fun CouponPreview() {
    SaltTheme {
        CouponBox(
            modifier =
                Modifier
                    .padding(16.dp)
                    .wrapContentHeight(),
            coupon =
                Coupon(
                    id = PromotionReference.SAMPLE,
                    discount = "£0.50",
                    description = "Title",
                    endDate = "11/11/2023",
                    products = emptyList(),
                ),
        )
    }
}
