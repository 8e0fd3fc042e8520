/*
 * Renders an advertisement banner whose layout depends on the window's spacing scale.
 * ShoppableBanner wraps everything in a semantics-merged column that carries the item's
 * description. ShoppableBannerComponent parses the background colour, picks one image through a
 * tile selector, builds a clickable modifier that reports the image url, track id and deeplink,
 * then branches to a compact or a regular layout. Compact stacks a full-width image above the
 * caller's content, while regular hands the image to the content lambda as a slot so the caller
 * places it. Both layouts pass the caller a modifier, the key and padding.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import coil3.size.Size
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.utils.clickableWithTag
import com.renmero.mobile.android.core.util.ColorUtils
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem
import com.renmero.mobile.android.salt.theme.LocalWindowType
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.SpacingScale

@Composable
fun ShoppableBanner(
    modifier: Modifier,
    item: ShoppableBannerItem,
    key: Any?,
    content: @Composable (modifier: Modifier, image: (@Composable () -> Unit)?, key: Any?, contentPadding: PaddingValues) -> Unit,
    onClick: (imageUrl: String?, trackId: String?, deeplink: String?) -> Unit,
) {
    // Passing true merges descendant semantics, so the whole banner is announced as one node using
    // the description set by applyBannerSemantics.
    Column(
        modifier = modifier
            .testTag("shoppable-banners")
            .semantics(true) { applyBannerSemantics(item) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ShoppableBannerComponent(item, key, content, onClick)
    }
}

@Composable
private fun ShoppableBannerComponent(
    item: ShoppableBannerItem,
    key: Any?,
    content: @Composable (modifier: Modifier, image: (@Composable () -> Unit)?, key: Any?, contentPadding: PaddingValues) -> Unit,
    onClick: (imageUrl: String?, trackId: String?, deeplink: String?) -> Unit,
) {
    val theme = LocalWindowType.current.spacingScale
    // The colour is parsed only when the item changes; a null colour string gives a null Color,
    // which both layouts treat as no background.
    val backgroundColor = remember(item) {
        item.backgroundColor?.let { backgroundColor ->
            Color(ColorUtils.parseColor(backgroundColor))
        }
    }

    // The chosen image also feeds the click callback, so when no image is selected the callback
    // receives null url and trackId but still gets the deeplink.
    val image = rememberShoppableBannerImage(item, theme)

    val modifier = Modifier
        .fillMaxWidth()
        .clickableWithTag("shoppable_banner_${item.id}") { onClick(image?.url, image?.trackId, item.deeplink) }

    // Only SpacingScale.Compact takes the compact path; every other scale uses the regular layout,
    // and the image selector branches the same way.
    if (theme == SpacingScale.Compact) {
        ShoppableBannerCompact(item, key, image, modifier, backgroundColor, content)
    } else {
        ShoppableBannerRegular(item, key, image, modifier, backgroundColor, content)
    }
}

@Composable
private fun ShoppableBannerCompact(
    item: ShoppableBannerItem,
    key: Any?,
    image: ShoppableBannerItem.Image?,
    modifier: Modifier,
    backgroundColor: Color?,
    content: @Composable (modifier: Modifier, image: (@Composable () -> Unit)?, key: Any?, contentPadding: PaddingValues) -> Unit
) {
    Column(
        modifier = modifier,
    ) {
        // The ratio is width over height, e.g. 1200x400 gives 3f. Without a resolution no aspect
        // ratio is applied, and the height comes from the loaded image under FillWidth.
        val imageDimension = remember(image) {
            image?.resolution?.let { it.width.toFloat() / it.height }
        }
        ShoppableBannerImage(
            image = image,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .let { if (imageDimension != null) it.aspectRatio(imageDimension) else it },
        )

        // Keying on the item id makes the content's composition state belong to that item, so a
        // different item starts fresh instead of reusing the old state.
        androidx.compose.runtime.key(item.id) {
            Box {
                if (backgroundColor != null) {
                    // Coloured strip behind the top of the content
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(SaltTheme.dimensions.space8)
                            .background(backgroundColor)
                    )
                }
                // The image slot is null because the image is already drawn above. The content
                // gets the background through its modifier, plus 16 horizontal and 8 vertical
                // padding.
                content(
                    backgroundColor?.let { Modifier.background(it) } ?: Modifier,
                    null,
                    key,
                    PaddingValues(
                        horizontal = SaltTheme.dimensions.space16,
                        vertical = SaltTheme.dimensions.space8
                    ),
                )
            }
        }
    }
}

@Composable
private fun ShoppableBannerRegular(
    item: ShoppableBannerItem,
    key: Any?,
    image: ShoppableBannerItem.Image?,
    modifier: Modifier,
    backgroundColor: Color?,
    content: @Composable (modifier: Modifier, image: (@Composable () -> Unit)?, key: Any?, contentPadding: PaddingValues) -> Unit
) {
    // The regular layout draws nothing for an item without products, while the compact layout has
    // no such check.
    if (item.products.isEmpty()) return

    val imageDimension = remember(image) {
        // A missing resolution falls back to 1f, a square image, while 800x1200 gives about 0.67.
        image?.resolution?.let { it.width.toFloat() / it.height } ?: 1f
    }
    val contentPadding = PaddingValues(horizontal = SaltTheme.dimensions.space8)
    val cornerRadius = dimensionResource(R.dimen.banner_corner_radius)

    Box(
        modifier = backgroundColor?.let { modifier.background(it) } ?: modifier,
    ) {
        // The background sits on the outer Box, so content gets a bare Modifier. The image arrives
        // as a lambda, filling the height with only its start corners rounded.
        content(
            Modifier,
            {
                ShoppableBannerImage(
                    image = image,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(imageDimension)
                        .clip(
                            RoundedCornerShape(
                                topStart = cornerRadius,
                                bottomStart = cornerRadius
                            )
                        )
                )
            },
            key,
            contentPadding,
        )
    }
}

@Composable
private fun rememberShoppableBannerImage(
    item: ShoppableBannerItem,
    viewType: SpacingScale
): ShoppableBannerItem.Image? = remember(viewType, item) {
    // The result of selectTile, which may be null, is cached per spacing scale and item.
    if (viewType == SpacingScale.Compact) {
        WideTileSelector(item)
    } else {
        TallTileSelector(item)
    }.selectTile()
}

private fun SemanticsPropertyReceiver.applyBannerSemantics(item: ShoppableBannerItem) {
    // The description is set only when present; otherwise this node gets no content description.
    item.description?.let { contentDescription = it }
}

@Composable
private fun ShoppableBannerImage(
    image: ShoppableBannerItem.Image?,
    contentScale: ContentScale,
    modifier: Modifier,
) {
    val context: Context = LocalContext.current
    val models = image?.url
    // The request is rebuilt only when the url changes. Size.ORIGINAL loads the image at its own
    // size rather than at the layout's size.
    val request = remember(models) {
        ImageRequest.Builder(context)
            .data(models)
            .size(Size.ORIGINAL)
            .build()
    }
    // An empty loading slot shows no placeholder. clearAndSetSemantics hides the image from
    // accessibility, because the enclosing column already carries the banner's description.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier.clearAndSetSemantics {}.testTag("shoppable-banners-image"),
        loading = {},
        success = { SubcomposeAsyncImageContent() },
        contentScale = contentScale,
    )
}
