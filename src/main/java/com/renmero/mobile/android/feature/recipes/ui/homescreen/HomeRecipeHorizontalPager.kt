/*
 * Shows a horizontal pager of recipe cards in which every card is sized from a shared height
 * state. The first step is a prober that lays out each card at the page width, with title and
 * description only. The visible cards then read that same state through applyHeightConstraints.
 * The pager is handed a page size chosen from the screen width. The height state is keyed on the
 * items, the page width and the density, so a change to any of them gives a new key. Each card
 * reports impressions and clicks with its index and item, and fills the size placeholders in its
 * image URL with pixel sizes.
 */
package com.renmero.mobile.android.feature.recipes.ui.homescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.carousel.CarouselItemHeightContainer
import com.renmero.mobile.android.core.ui.carousel.ProbeItemHeights
import com.renmero.mobile.android.core.ui.carousel.CarouselItemHeightState
import com.renmero.mobile.android.core.ui.carousel.hashKeys
import com.renmero.mobile.android.core.ui.carousel.applyHeightConstraints
import com.renmero.mobile.android.core.ui.carousel.rememberCarouselItemHeightState
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardContent
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaCardImage
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCard
import com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose.MediaNavigationCardSpacing
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents
import com.renmero.mobile.android.salt.components.horizontalscroll.SaltHorizontalScroll

import kotlin.math.round

@Composable
@JvmName("HomeRecipeHorizontalPager")
internal fun HomeRecipeHorizontalPager(
    recipeComponents: RecipeComponents,
    itemSpacing: Dp,
    testTag: String,
    onSeeAllClick: () -> Unit,
    onItemSelected: (Int, RecipeComponents.RecipeItem) -> Unit,
    onItemClick: (Int, RecipeComponents.RecipeItem) -> Unit,
) {
    val halfVisibleItemSize = dimensionResource(DimenIds.halfVisibleItemSize)
    val resources = LocalResources.current
    // These two pixel values are used only to fill the image URL placeholders. The first fills the
    // width and the second, read from the item image height dimension, fills the height.
    val (pageSizeInPx, pageSpacingInPx) =
        resources.getDimensionPixelSize(DimenIds.halfVisibleItemSize) to
            resources.getDimensionPixelSize(DimenIds.itemImageHeight)
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val horizontalContentPadding = dimensionResource(DimenIds.horizontalContentPadding)
    // Worked example: a 360dp screen, 16dp spacing and a 200dp item give 344 / 200 = 1.72. That
    // rounds to 2, so the pager uses a fixed page size.
    val pageFraction = calculatePageFraction(screenWidth, itemSpacing, halfVisibleItemSize)
    // kotlin.math.round rounds halves to even, so a fraction below 1.5 becomes Fill and a fraction
    // of exactly 1.5 becomes Fixed.
    val pageSize = if (round(pageFraction).toInt() <= 1) {
        PageSize.Fill
    } else {
        PageSize.Fixed(halfVisibleItemSize)
    }
    // This width is the one the prober measures at. For example, with Fill, a 360dp screen and
    // 16dp padding it is 360 - 32 = 328dp.
    val pageSizeDp = if (pageSize == PageSize.Fill) {
        // to compensate for the horizontal content padding to have only one item at a time on small screens
        screenWidth - 2 * horizontalContentPadding
    } else {
        halfVisibleItemSize
    }
    Column(
        Modifier.padding(top = itemSpacing),
        verticalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        // The key holds the group title, the hash of the items list and the index, so the same
        // position in a different list gets a different impression key. It is rebuilt only when
        // recipeComponents changes.
        val keyFn: (Int) -> String = remember(recipeComponents) {
            { index ->
                "group-${recipeComponents.title}-recipes-${recipeComponents.items.hashCode()}-$index"
            }
        }

        val density = LocalDensity.current

        // Key of the measured item heights: changes with the items, the page width and the density.
        val deDupeKey = remember(pageSizeDp, recipeComponents, density) {
            // The font scale is part of the key, so a change to the system text size also changes
            // it.
            hashKeys(
                recipeComponents.items,
                pageSizeDp,
                density.density,
                density.fontScale,
            )
        }

        // The state is sized to the item count, and it is remembered against the key above.
        val carouselState = rememberCarouselItemHeightState(recipeComponents.items.size, deDupeKey)

        // The prober renders cards only for measuring. The content is the pager the user sees, and
        // both use the same carouselState.
        CarouselItemHeightContainer(
            state = carouselState,
            proberContent = {
                ProbeItemHeights(carouselState, pageSizeDp) { index ->
                    val item = recipeComponents.items.get(index)
                    // Probe cards are measured without images.
                    MediaNavigationCard(
                        content = MediaCardContent(
                            MediaCardImage(
                                imageUrl = "",
                                contentDescription = null,
                            ),
                            cardTitle = item.title,
                            description = item.description,
                        ),
                        spacing = ContentPadding,
                    )
                }
            },
            content = {
                SaltHorizontalScroll(
                    title = recipeComponents.title,
                    pagerState = rememberPagerState(pageCount = { recipeComponents.items.size }),
                    pagerInfo = pageSize,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(testTag),
                    onSeeAllClick = onSeeAllClick,
                    contentPadding = PaddingValues(horizontal = horizontalContentPadding),
                ) { index ->
                    val key = remember(keyFn, index) { keyFn(index) }
                    // Each page reads its item from the list by index, so the pager's page count
                    // and the list size must stay in step.
                    HomeRecipeHorizontalPagerItemContent(
                        index = index,
                        carouselState = carouselState,
                        halfVisibleItemWidthInPx = pageSizeInPx,
                        halfVisibleItemHeightInPx = pageSpacingInPx,
                        itemKey = key,
                        testTagPrefix = testTag,
                        item = recipeComponents.items.get(index),
                        onItemSelected = onItemSelected,
                        onItemClick = onItemClick,
                    )
                }
            },
        )
    }
}

/**
 * This gives how many item widths fit in the screen width minus one spacing. Dividing Dp by Dp
 * yields a plain Float.
 */
private fun calculatePageFraction(screenWidth: Dp, itemSpacing: Dp, halfVisibleItemSize: Dp) =
    (screenWidth - itemSpacing) / halfVisibleItemSize

/**
 * This is the spacing for probe cards. Compose's PaddingValues defaults bottom to 0.dp, so every
 * side is zero.
 */
private val ContentPadding = MediaNavigationCardSpacing(
    contentPadding = PaddingValues(start = 0.dp, top = 0.dp, end = 0.dp),
)

/**
 * Draws one visible card centred in a box that fills the pager's height. The card is bounded by
 * the measured heights in carouselState.
 */
@Composable
private fun HomeRecipeHorizontalPagerItemContent(
    index: Int,
    carouselState: CarouselItemHeightState,
    halfVisibleItemWidthInPx: Int,
    halfVisibleItemHeightInPx: Int,
    itemKey: String,
    testTagPrefix: String,
    item: RecipeComponents.RecipeItem,
    onItemSelected: (Int, RecipeComponents.RecipeItem) -> Unit,
    onItemClick: (Int, RecipeComponents.RecipeItem) -> Unit,
) {
    val spacing = MediaNavigationCardSpacing(contentPadding = PaddingValues())
    Box(
        Modifier
            .wrapContentHeight()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // The height constraints come first in the chain, so the impression and test tag apply to
        // the card at its constrained size.
        MediaNavigationCard(
            modifier = Modifier
                .applyHeightConstraints(carouselState)
                .impressionFast(itemKey) { onItemSelected(index, item) }
                .testTag(itemTag(testTagPrefix, index)),
            content = MediaCardContent(
                MediaCardImage(
                    imageUrl = item.image.imageUrl
                        .replaceSizeTemplate(halfVisibleItemWidthInPx, halfVisibleItemHeightInPx),
                    contentDescription = item.image.contentDescription,
                ),
                cardTitle = item.title,
                description = item.description,
            ),

            spacing = spacing,
            onClick = { onItemClick(index, item) },
        )
    }
}

/**
 * For example, the prefix "recipes" and index 2 give "recipes_item_2".
 */
private fun itemTag(testTagPrefix: String, index: Int) = "${testTagPrefix}_item_$index"

/**
 * Every literal "{width}" and "{height}" is replaced by the given number, and a URL without them
 * comes back unchanged. For example, "w={width}&h={height}" with 200 and 150 becomes
 * "w=200&h=150".
 */
private fun String.replaceSizeTemplate(width: Int, height: Int): String =
    this
        .replace(
            oldValue = "{width}",
            newValue = width.toString(),
        ).replace(
            oldValue = "{height}",
            newValue = height.toString(),
        )
