/*
 * Shows a full-screen gallery: a horizontal pager of zoomable images above a row of tappable
 * thumbnails, both built from the same list. The pager state links the two parts. Tapping a
 * thumbnail animates the pager to that index, and the pager's current page decides which thumbnail
 * gets the selection border. Each page and thumbnail gets an index-based test tag so UI tests can
 * find them.
 */
package com.renmero.mobile.android.feature.product.imagedetails.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.RemoteImage
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * startingPosition is the index of the page shown first, so 2 opens on the third image; the
 * remembered pager state reads it only when it is first created.
 */
@Composable
internal fun ImageDetailScreen(
    list: ImageDetailsList,
    startingPosition: Int,
    modifier: Modifier = Modifier,
) {
    val shape = SaltTheme.shapes.large
    Column(
        modifier = modifier
            .background(SaltTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // pageCount is passed as a function reference, so the pager reads list.size when it needs
        // it rather than capturing one value.
        val pagerState = rememberPagerState(
            initialPage = startingPosition,
            pageCount = list::size,
        )
        // weight(1f) gives the pager all the column height left after the spacer and the thumbnail
        // row.
        HorizontalPager(
            modifier = Modifier.weight(1f),
            state = pagerState,
        ) { page ->
            val url = list[page].url
            val caption = list[page].caption
            // Each page remembers its own zoom state, so zooming one image does not change the
            // others; the same placeholder drawable is used while loading and on error.
            RemoteImage(
                url = url,
                contentDescription = caption,
                placeholder = painterResource(id = DrawableIds.product_placeholder_image),
                error = painterResource(id = DrawableIds.product_placeholder_image),
                modifier = Modifier
                    .fillMaxSize()
                    .zoomable(rememberZoomState())
                    .clip(shape)
                    .testTag(ImageDetailKeys.INSTANCE.imageTestTag(page)),
            )
        }
        Spacer(
            modifier = Modifier
                .size(SaltTheme.spacing.itemGap),
        )
        // The scope is tied to this composable, so a scroll animation started from a thumbnail is
        // cancelled if the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        LazyRow(
            modifier = Modifier
                .padding(bottom = SaltTheme.spacing.edgePadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemGap, Alignment.CenterHorizontally),
            contentPadding = PaddingValues(horizontal = SaltTheme.spacing.edgePadding),
        ) {
            // The accessibility text is the localized position string built from a 1-based index
            // and the total, so index 0 of 5 passes 1 and 5; a non-null caption is added after a
            // comma.
            itemsIndexed(list) { index, item ->
                val contentDescription = item.caption?.let { caption -> stringResource(id = ResourceIds.image_detail_accessibility_photo_description, index.plus(1), list.size) + ", " + caption }
                    ?: stringResource(id = ResourceIds.image_detail_accessibility_photo_description, index.plus(1), list.size)

                RemoteImage(
                    url = item.url,
                    contentDescription = contentDescription,
                    placeholder = painterResource(id = DrawableIds.product_placeholder_image),
                    error = painterResource(id = DrawableIds.product_placeholder_image),
                    modifier = Modifier
                        .clickable {
                            // animateScrollToPage suspends, so the click handler launches it in
                            // the remembered scope.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        }
                        // Outline the thumbnail of the page currently shown
                        .then(
                            if (index == pagerState.currentPage) {
                                // Only the thumbnail matching the current page gets a 1 dp border
                                // in the images' shape; the others get an empty Modifier, which
                                // leaves the chain unchanged.
                                Modifier
                                    .border(
                                        width = 1.dp,
                                        color = SaltTheme.colors.selectedBorder,
                                        shape = shape,
                                    )
                            } else {
                                Modifier
                            },
                        )
                        .size(58.dp)
                        .clip(shape)
                        .testTag(ImageDetailKeys.INSTANCE.thumbnailTestTag(index)),
                )
            }
        }
    }
}
