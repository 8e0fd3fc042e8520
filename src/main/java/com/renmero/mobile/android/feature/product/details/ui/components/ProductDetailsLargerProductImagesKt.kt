/*
 * Lays out a product's detailed images in one vertical column. When their summed pixel height
 * reaches the collapsed cap, the column is cut at that height under a gradient, with a see
 * more/see less button below it; when TalkBack-style touch exploration is on, it starts expanded
 * and shows no button. While expanded, the image column writes its measured height into a shared
 * int state, and collapsing uses that height to scroll the outer list back before the cap returns.
 * Images taller than the regular limit are fetched through Coil, re-encoded and drawn as tiles
 * decoded one region each; smaller images go straight to AsyncImage.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.BitmapImage
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.archcomponents.ContextUtils
import com.renmero.mobile.android.core.util.ViewUtils
import com.renmero.mobile.android.feature.product.details.domain.model.ProductDetailedImage
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.divider.SaltDivider
import com.renmero.mobile.android.salt.theme.SaltGutterSize
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Serves both as the collapsed height cap and, once converted to pixels, as the summed image
 * height at which the button appears.
 */
private val seeMoreThresholdDp = 2000.dp
/**
 * Passed as the heightIn maximum while expanded, so the box then has no upper bound.
 */
private val unboundedHeight = Dp.Unspecified
/**
 * Height of the fade overlaid on the bottom of the collapsed content.
 */
private val gradientHeight = Dp(80f)

@Composable
fun ProductDetailsLargerProductImages(
    images: List<ProductDetailedImage>,
    modifier: Modifier = Modifier,
    listState: LazyListState? = null,
    onCollapse: (Float) -> Unit = { },
) {
    val context = LocalContext.current
    // Read once per composition through remember, so an accessibility change while the screen is
    // shown does not update it.
    val isTalkBackOn = remember {
        ContextUtils.isAccessibilityEnabled(context) &&
            ContextUtils.isTouchExplorationEnabled(context)
    }
    val density = LocalDensity.current
    val seeMoreThresholdPx = with(density) { seeMoreThresholdDp.toPx() }
    val scope = rememberCoroutineScope()
    val accumulatedOffset = remember { mutableIntStateOf(0) }
    // The TalkBack flag only seeds the first value; rememberSaveable keeps the user's later choice
    // across configuration changes.
    var expanded by rememberSaveable { mutableStateOf(isTalkBackOn) }
    // Only image heights are summed; the spacing between images is not counted.
    val totalHeight = images.sumOf { it.height }
    // Example: three images 800 px tall sum to 2400 px, which reaches the threshold at density 1
    // (2000 px) but not at density 3 (6000 px).
    val shouldShowSeeMore = totalHeight >= seeMoreThresholdPx && !isTalkBackOn
    val currentHeight = if (expanded) unboundedHeight else seeMoreThresholdDp
    // True while the collapse scroll animates; it disables the button and blocks repeat taps.
    var isLoading by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("product_details_larger_images"),
    ) {
        Box {
            SaltBox {
                LargerImagesContent(
                    currentHeight = currentHeight,
                    expanded = expanded,
                    accumulatedOffset = accumulatedOffset,
                    images = images,
                )
            }
            if (!expanded && shouldShowSeeMore) {
                GradientBackground(Modifier.align(Alignment.BottomCenter))
            }
        }
        if (shouldShowSeeMore) {
            Spacer(Modifier.height(SaltTheme.spacing.spacingDouble))
            SaltDivider()
            SeeMoreLessButton(
                isExpanded = expanded,
                enabled = !isLoading,
                onClick = {
                    if (expanded) {
                        if (isLoading) return@SeeMoreLessButton
                        // accumulatedOffset holds the full column height in pixels, so this is how
                        // much content disappears on collapse. Example: 5000 px measured at
                        // density 2 gives 5000 − 4000 = 1000 px to scroll back.
                        val offsetToCollapse = accumulatedOffset.intValue - seeMoreThresholdPx
                        // Without a list state, or when the content is no taller than the cap,
                        // collapsing happens at once with no scroll.
                        if (offsetToCollapse > 0f && listState != null) {
                            isLoading = true
                            scope.launch {
                                try {
                                    // The list scrolls while the content is still at full height,
                                    // and only then is the cap applied. If the scroll throws,
                                    // expanded stays true and the finally block still clears
                                    // isLoading.
                                    listState.animateScrollBy(-offsetToCollapse)
                                    expanded = false
                                    onCollapse(0f)
                                } finally {
                                    isLoading = false
                                }
                            }
                        } else {
                            expanded = false
                            onCollapse(0f)
                        }
                    } else {
                        // Expanding only lifts the cap; the next layout pass then refreshes
                        // accumulatedOffset.
                        expanded = true
                    }
                },
            )
        }
    }
}

/**
 * Draws every image in one column inside a box whose height is capped by currentHeight and clipped
 * to it.
 */
@Composable
private fun LargerImagesContent(
    currentHeight: Dp,
    expanded: Boolean,
    accumulatedOffset: MutableIntState,
    images: List<ProductDetailedImage>,
) {
    // The inner column measures with unbounded height, so when capped the images are cut off at
    // the box edge rather than squeezed to fit.
    Box(modifier = Modifier.heightIn(max = currentHeight).clipToBounds()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.Top, unbounded = true)
                .zoomable(rememberZoomState())
                .onGloballyPositioned { coordinates ->
                    // Full content height is only measured while expanded
                    if (expanded) {
                        accumulatedOffset.intValue = coordinates.size.height
                    }
                },
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacingDouble),
        ) {
            // Each image sits in its own full-width box so it can be centred horizontally.
            images.forEach { image ->
                Box(modifier = Modifier.fillMaxWidth()) {
                    LargerProductImage(image = image, modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/**
 * Chooses between tiled decoding for very tall images and a plain AsyncImage for the rest.
 */
@Composable
private fun LargerProductImage(image: ProductDetailedImage, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val imageLoader = coil3.SingletonImageLoader.get(context)
    val screenMargin = SaltTheme.spacing.gutter(SaltGutterSize.Standard)
    val contentPadding = SaltTheme.spacing.spacingUnit
    // Width left after two screen margins and two content paddings. Example: 1080 px screen, 16 dp
    // margin, 8 dp padding at density 2 gives 1080 − (64 + 32) = 984 px.
    val maxImageWidthPx = (
        ViewUtils.getScreenWidthPx(context) - with(density) { 2f * screenMargin.toPx() + 2f * contentPadding.toPx() }
        ).toInt()
    when {
        // Images taller than MAX_REGULAR_IMAGE_HEIGHT_PX, going by the model's height, take the
        // tiled path.
        image.height > MAX_REGULAR_IMAGE_HEIGHT_PX -> {
            // All tile state is keyed to the URL, so a new URL starts from a fresh loading state.
            var isLoading by remember(image.imageUrl) { mutableStateOf(true) }
            var isError by remember(image.imageUrl) { mutableStateOf(false) }
            var regionDecoder by remember(image.imageUrl) { mutableStateOf<BitmapRegionDecoder?>(null) }
            var tileRects by remember(image.imageUrl) { mutableStateOf<List<Rect>>(emptyList()) }
            val scope = rememberCoroutineScope()
            DisposableEffect(image.imageUrl) {
                onDispose {
                    scope.launch {
                        regionDecoder?.recycle()
                        tileRects = emptyList()
                        regionDecoder = null
                    }
                }
            }

            // Runs on the IO dispatcher each time the URL changes; it fills regionDecoder and
            // tileRects or sets isError.
            LaunchedEffect(image.imageUrl) {
                isLoading = true
                isError = false
                withContext(Dispatchers.IO) {
                    try {
                        val response = imageLoader.execute(
                            ImageRequest.Builder(context)
                                .data(image.imageUrl)
                                .build(),
                        )
                        // Only bitmap-backed results are used; any other image type is treated as
                        // an error.
                        val bitmap: Bitmap? = (response.image as? BitmapImage)?.bitmap
                        if (bitmap != null) {
                            // The decoded bitmap is re-encoded because BitmapRegionDecoder reads
                            // encoded bytes; PNG is lossless, so the quality value of 100 has no
                            // effect.
                            val encodedBytes = ByteArrayOutputStream().use { stream ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.toByteArray()
                            }
                            val decoder = BitmapRegionDecoder.newInstance(encodedBytes, 0, encodedBytes.size, false)
                            regionDecoder = decoder
                            // Tiles are as tall as the image is wide
                            val tileHeight = decoder.width
                            // Example: a 1000 × 8500 image gives tops 0, 1000, …, 8000, which is
                            // nine rects, the last only 500 px tall. A width of 0 makes step
                            // throw, which the catch below turns into isError.
                            tileRects = (0 until decoder.height step tileHeight).map { top ->
                                Rect(0, top, decoder.width, minOf(top + tileHeight, decoder.height))
                            }
                        } else {
                            isError = true
                        }
                    } catch (e: Exception) {
                        isError = true
                    }
                    // Cleared on both success and failure; on failure the placeholder stays
                    // because isError is set.
                    isLoading = false
                }
            }

            if (isLoading || isError) {
                ProductImagePlaceholder(modifier)
            } else {
                Column(modifier = modifier.fillMaxWidth()) {
                    // Keying by index lets each tile keep its own remembered bitmap at its
                    // position.
                    tileRects.forEachIndexed { index, rect ->
                        key(index) {
                            LazyTileItem(
                                index = index,
                                rect = rect,
                                decoder = regionDecoder,
                                contentDescription = image.altText,
                            )
                        }
                    }
                }
            }
        }

        else -> {
            // Small images are shown at their own size inside the width; wide or tall ones fill
            // the height. Example: with 984 px available, 800 × 1500 uses Inside, while 1200 ×
            // 1500 uses FillHeight.
            val useInsideScale = image.width < maxImageWidthPx && image.height < 2000
            val contentScale = if (useInsideScale) ContentScale.Inside else ContentScale.FillHeight
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(image.imageUrl)
                    .placeholder(R.drawable.product_image_placeholder)
                    .error(R.drawable.product_image_placeholder)
                    .build(),
                contentDescription = image.altText,
                imageLoader = imageLoader,
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(SaltTheme.shapes.medium),
                alignment = Alignment.TopCenter,
                contentScale = contentScale,
            )
        }
    }
}

/**
 * Decodes one region of the shared decoder on IO and shows it. The parent Column composes every
 * tile, so every tile decodes.
 */
@Composable
private fun LazyTileItem(
    index: Int,
    rect: Rect,
    decoder: BitmapRegionDecoder?,
    contentDescription: String,
) {
    val tileBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // Space is reserved at the tile's ratio before its bitmap exists. Example: a 1000 × 500 final
    // tile gives 2.0.
    val aspectRatio = rect.width().toFloat() / rect.height().toFloat()

    // Drops this tile's bitmap reference when the rect or decoder changes or the tile leaves
    // composition.
    DisposableEffect(rect, decoder) {
        onDispose {
            tileBitmap.value = null
        }
    }

    LaunchedEffect(rect, decoder) {
        // A null decoder leaves the tile empty at its reserved size.
        if (decoder != null) {
            withContext(Dispatchers.IO) {
                tileBitmap.value = decoder.decodeRegion(rect, BitmapFactory.Options())
            }
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(aspectRatio),
    ) {
        tileBitmap.value?.let { bmp ->
            Image(
                bitmap = bmp.asImageBitmap(),
                contentDescription = if (index == 0) contentDescription else null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(SaltTheme.shapes.medium),
                contentScale = ContentScale.FillHeight,
            )
        }
    }
}

/**
 * Secondary button whose label and spoken description follow the expanded state.
 */
@Composable
private fun SeeMoreLessButton(
    isExpanded: Boolean,
    enabled: Boolean,
    onClick: () -> Unit = { },
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = SaltTheme.spacing.spacingUnit,
                bottom = SaltTheme.spacing.spacingDouble,
            ),
    ) {
        val buttonTextResId = if (isExpanded) R.string.feature_product_details_larger_images_see_less else R.string.feature_product_details_larger_images_see_more
        val contentDescResId = if (isExpanded) R.string.feature_product_details_larger_images_see_less_content_desc else R.string.feature_product_details_larger_images_see_more_content_desc

        SaltButton(
            style = ButtonStyle.Secondary,
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("product_details_larger_images_see_more_less_button"),
            text = stringResource(buttonTextResId),
            contentDescription = stringResource(contentDescResId),
            isLoading = !enabled,
        )
    }
}

/**
 * Shown while a tiled image loads or after it fails.
 */
@Composable
private fun ProductImagePlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(SaltTheme.shapes.medium),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.product_image_placeholder),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Fades from a fully transparent primary colour at the top to the theme's transparent-edge colour
 * at the bottom, drawn over the bottom of the collapsed content.
 */
@Composable
private fun GradientBackground(modifier: Modifier = Modifier) {
    val primaryColor = SaltTheme.colors.backgroundPrimary
    val transparentEdge = SaltTheme.colors.backgroundPrimaryTransparent
    Box(
        modifier = modifier
            .height(gradientHeight)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(listOf(primaryColor.copy(alpha = 0f), transparentEdge)),
            ),
    )
}

/**
 * Pixel height above which an image is decoded in tiles instead of loaded whole.
 */
private const val MAX_REGULAR_IMAGE_HEIGHT_PX = 8000
