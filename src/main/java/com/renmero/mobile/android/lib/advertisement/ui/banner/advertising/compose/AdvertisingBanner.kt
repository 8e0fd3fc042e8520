/*
 * Renders an advertising banner image inside a card and tells callers when the image has loaded or
 * been clicked. The full overload builds an image request from the view state's image item. It
 * shows a loading animation while the painter is in Loading or Error, and otherwise draws the
 * image and fires onBannerLoaded. The clickable overload only adds a click handler to the image
 * modifier and delegates to the full overload. Both draw through BannerScreenContainer, which
 * supplies the card shape, the optional border and the clipping.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SingletonSubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.size.Size
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.lib.advertisement.R as AdvertisementR
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState

/**
 * The test tag goes on modifier, the outer card, while imageModifier is applied to the image
 * request composable inside it.
 */
@Composable
fun AdvertisingBanner(
    bannerViewState: BannerViewState,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    hasRoundedCorners: Boolean = true,
    tagPrefix: String,
    onBannerLoaded: (banner: ProductsAdBanner, requestedItemUrl: String) -> Unit
) {
    // The placeholder takes the image's proportions when resolution is known, so it matches the
    // shape the image will have. For example, 1200x400 gives a ratio of 3.0, so a 360 dp wide card
    // gets a 120 dp tall placeholder. Without a resolution the placeholder only fills the width.
    val resolution = bannerViewState.bannerImageItem.resolution
    val bannerAspectRatioModifier = if (resolution != null)
        Modifier
            .fillMaxWidth()
            .aspectRatio(resolution.width.toFloat() / resolution.height)
    else
        Modifier.fillMaxWidth()

    val banner = bannerViewState.banner
    // The tag joins tagPrefix and the banner id with an underscore: "home" and an id of 42 give
    // "home_42". A null banner gives "home_null" through string concatenation.
    BannerScreenContainer(
        modifier.testTag(tagPrefix+ "_" + banner?.id), hasBorder = hasBorder, hasRoundedCorners = hasRoundedCorners
    ) {
        // Without a safe area the image is decoded at its original size and scaled to fill the
        // width. With one, it is decoded at the safe area's width and height and cropped to fill
        // its bounds.
        if (bannerViewState.bannerImageItem.safeArea == null) {
            SingletonSubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .size(Size.ORIGINAL)
                    .data(bannerViewState.bannerImageItem.url)
                    .build(),
                contentDescription = bannerViewState.bannerAltText.ifEmpty { stringResource(id = AdvertisementR.string.a) },
                modifier = imageModifier,
                contentScale = ContentScale.FillWidth,
            ) {
                // Loading and Error share the placeholder, so a failed load keeps the animation on
                // screen and never reaches SubcomposeAsyncImageContent or onBannerLoaded.
                when (painter.state) {
                    is AsyncImagePainter.State.Loading,
                    is AsyncImagePainter.State.Error -> LoadingLottieAnimationView(bannerAspectRatioModifier)
                    else -> {
                        // onBannerLoaded runs once per banner and image URL after the image
                        // loads. Nothing is reported when banner is null.
                        SubcomposeAsyncImageContent()
                        LaunchedEffect(bannerViewState.banner, bannerViewState.bannerImageItem.url) {
                            bannerViewState.banner?.let {
                                onBannerLoaded(it, bannerViewState.bannerImageItem.url)
                            }
                        }
                    }
                }
            }
        } else {
            // This branch runs only when safeArea was non-null at the check above.
            val safeArea = bannerViewState.bannerImageItem.safeArea!!
            SingletonSubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(bannerViewState.bannerImageItem.url)
                    .size(Size(safeArea.width, bannerViewState.bannerImageItem.safeArea!!.height))
                    .build(),
                contentDescription = bannerViewState.bannerAltText.ifEmpty { stringResource(id = AdvertisementR.string.a) },
                modifier = imageModifier,
                contentScale = ContentScale.Crop,
            ) {
                when (painter.state) {
                    is AsyncImagePainter.State.Loading,
                    is AsyncImagePainter.State.Error -> LoadingLottieAnimationView(bannerAspectRatioModifier)
                    else -> {
                        // Reporting works as in the uncropped branch: the effect is keyed on
                        // banner and URL, so recompositions with the same pair do not call
                        // onBannerLoaded again.
                        SubcomposeAsyncImageContent()
                        LaunchedEffect(bannerViewState.banner, bannerViewState.bannerImageItem.url) {
                            bannerViewState.banner?.let {
                                onBannerLoaded(it, bannerViewState.bannerImageItem.url)
                            }
                        }
                    }
                }
            }
        }


    }
}

/**
 * Wraps the full overload, giving the image a width-filling, clickable modifier. This overload
 * takes no imageModifier parameter, so callers cannot replace it.
 */
@Composable
fun AdvertisingBanner(
    bannerViewState: BannerViewState,
    modifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    hasRoundedCorners: Boolean = true,
    tagPrefix: String,
    onBannerLoaded: (banner: ProductsAdBanner, requestedItemUrl: String) -> Unit,
    bannerClickListener: (ProductsAdBanner, String) -> Unit,
) {
    val imageModifier = Modifier
        .fillMaxWidth()
        .clickable {
            // Clicks with a null banner are dropped, just as onBannerLoaded is skipped for a null
            // banner.
            bannerViewState.banner?.let {
                bannerClickListener(
                    it, bannerViewState.bannerImageItem.url
                )
            }
        }

    AdvertisingBanner(
        modifier = modifier,
        bannerViewState = bannerViewState,
        imageModifier = imageModifier,
        hasBorder = hasBorder,
        hasRoundedCorners = hasRoundedCorners,
        tagPrefix = tagPrefix,
        onBannerLoaded = onBannerLoaded
    )
}

/**
 * Shows only the empty card, with the default rounded corners and no border.
 */
@Preview
@Composable
fun BannerPreview() {
    SaltTheme {
        BannerScreenContainer(hasBorder = false) {}
    }
}

@Composable
private fun BannerScreenContainer(
    modifier: Modifier = Modifier,
    hasBorder: Boolean,
    hasRoundedCorners: Boolean = true,
    content: @Composable () -> Unit,
) {
    // One shape serves both the Card outline and the clip below, so the border and the content
    // share the same corners. With hasRoundedCorners false, the radius is 0 dp.
    val shapeTopRadius = if (hasRoundedCorners) {
        RoundedCornerShape(dimensionResource(id = AdvertisementR.dimen.k))
    } else {
        RoundedCornerShape(0.dp)
    }

    // A null border tells Card to draw none.
    val borderStroke = if (hasBorder) {
        BorderStroke(
            dimensionResource(id = com.renmero.mobile.android.core.ui.R.dimen.j),
            SaltTheme.colors.border
        )
    } else {
        null
    }

    // Background color and elevation come from resources, so callers control only the outer
    // modifier, the border and the corner rounding.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .focusable()
            .clip(shapeTopRadius),
        shape = shapeTopRadius,
        backgroundColor = colorResource(id = com.renmero.mobile.android.core.ui.R.color.Y0),
        border = borderStroke,
        elevation = dimensionResource(id = com.renmero.mobile.android.core.ui.R.dimen.l),
        content = content
    )
}
