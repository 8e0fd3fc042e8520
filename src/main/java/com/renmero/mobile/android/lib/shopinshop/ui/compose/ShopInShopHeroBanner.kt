/*
 * Renders a full-width, clipped hero image loaded with Coil at its original size, with an optional
 * coloured text label overlaid at the bottom end. While the image is loading, or after it fails,
 * an aspect-ratio placeholder is shown instead. Once another state is reached, the image is drawn
 * and onBannerLoaded receives the URL. Tapping the image passes the same URL to onBannerClick. The
 * label colour is parsed from a string, and the theme's on-image text colour is used when parsing
 * throws.
 */
package com.renmero.mobile.android.lib.shopinshop.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import coil3.size.Size
import com.renmero.mobile.android.core.R
import androidx.compose.ui.graphics.Color
import com.renmero.mobile.android.core.ui.utils.AspectRatioLoader
import com.renmero.mobile.android.core.util.extensions.textSemantics
import com.renmero.mobile.android.core.util.ColorUtils
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun ShopInShopHeroBanner(
    modifier: Modifier = Modifier,
    imageUrl: String,
    label: String,
    labelColor: String,
    contentDescription: String = "",
    onBannerLoaded: (String) -> Unit,
    onBannerClick: (String) -> Unit,
    testTag: String = "ShopInShopHeroBanner",
) {
    val safeContentDescription = contentDescription

    Box(
        modifier =
            modifier
                .testTag(testTag)
                .fillMaxWidth()
                .clip(SaltTheme.shapes.medium)
                .background(SaltTheme.colors.grey9),
    ) {
        // Size.ORIGINAL asks Coil not to downscale to the layout bounds, so FillWidth scales the
        // full decoded image to the banner's width.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).size(Size.ORIGINAL).build(),
            contentDescription = safeContentDescription.ifEmpty { stringResource(id = R.string.a11y_banner_image) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .clickable { onBannerClick(imageUrl) },
            contentScale = ContentScale.FillWidth,
        ) {
            // Collecting the painter's state flow makes this content lambda recompose on each load
            // transition.
            val loadState = painter.state.collectAsState()

            when (loadState.value) {
                is AsyncImagePainter.State.Loading,
                is AsyncImagePainter.State.Error,
                -> AspectRatioLoader()
                else -> {
                    SubcomposeAsyncImageContent()
                    // Keyed on Unit, the effect runs each time this branch enters composition, not
                    // on every recomposition. A return to Loading followed by another success
                    // would fire it again.
                    LaunchedEffect(Unit) { onBannerLoaded(imageUrl) }
                }
            }
        }

        // An empty label skips the overlay entirely, so labelColor is never parsed in that case.
        if (label.isNotEmpty()) {
            val color =
                try {
                    // Catching any exception here keeps a malformed colour string from breaking
                    // composition of the banner.
                    Color(ColorUtils.parseColor(labelColor))
                } catch (ex: Exception) {
                    SaltTheme.colors.textOnImage
                }

            Text(
                text = label,
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(vertical = SaltTheme.spacings.s12, horizontal = SaltTheme.spacings.s16)
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .textSemantics(),
                color = color,
                style = SaltTheme.typography.meta1Bold,
            )
        }
    }
}
