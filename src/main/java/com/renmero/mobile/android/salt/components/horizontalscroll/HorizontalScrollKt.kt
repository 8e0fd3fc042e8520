/*
 * Lays out a horizontally paged content block: an optional header row with a title, a see-all
 * button and previous/next arrow buttons, then a HorizontalPager, then an optional pager
 * indicator. The caller owns the PagerState, and it is shared by the pager, the arrow buttons and
 * the indicator, so they stay in step. The available width and the fixed page size give the number
 * of positions the pager can settle on. That number decides when the next button is disabled, how
 * many dots the indicator gets and whether the indicator is shown at all.
 */
package com.renmero.mobile.android.salt.components.horizontalscroll

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.salt.R
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.SaltButtonSize
import com.renmero.mobile.android.salt.components.button.SaltButtonStyle
import com.renmero.mobile.android.salt.components.pagerindicator.SaltPagerIndicator
import com.renmero.mobile.android.salt.theme.ContentDisplayType
import com.renmero.mobile.android.salt.theme.LocalContentDisplayConfig
import com.renmero.mobile.android.salt.theme.LocalUseNewVariants
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Suppress("LongMethod", "LongParameterList")
@Composable
public fun SaltHorizontalScroll(
    pagerState: PagerState,
    pagerInfo: PageSize,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    onSeeAllClick: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    showSeeAllAlways: Boolean = false,
    backgroundColor: Color? = null,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    // When this flag is set, the header row and the arrow buttons are always shown, and it can
    // turn on the indicator row even outside carousel display.
    val useNewVariants = LocalUseNewVariants.current
    // The arrow buttons need this scope because animateScrollToPage is a suspend function and
    // click handlers are not.
    val coroutineScope = rememberCoroutineScope()
    val pagerSpacing = SaltTheme.spacing.blockSpacing

    // BoxWithConstraints supplies maxWidth, which is needed to work out how many fixed-size pages
    // are visible at once.
    BoxWithConstraints(
        modifier = Modifier.padding(vertical = SaltTheme.spacing.blockSpacing),
    ) {
        // How many pages fit into the available width at once
        val pageWidth = if (pagerInfo is PageSize.Fixed) maxWidth / pagerInfo.pageSize else 1f
        // Carousel display is one of the two triggers for the indicator row; the other is
        // useNewVariants.
        val isCarousel = LocalContentDisplayConfig.current.type == ContentDisplayType.Carousel
        // Number of positions the pager can settle on when several pages are visible
        @Suppress("MagicNumber")
        val indicatorPageCount = pagerState.pageCount - pageWidth.roundToInt() + 1
        // For example, with a 360dp width and 160dp pages, pageWidth is 2.25 and rounds to 2. With
        // 10 pages that gives 10 - 2 + 1 = 9 positions, so the row is shown. If every page fits at
        // once, the count drops to 1 or less and the row is hidden.
        val shouldShowControlRow = (isCarousel || useNewVariants) && indicatorPageCount > 1

        // isTraversalGroup makes the traversalIndex values set below order only the nodes inside
        // this block.
        Column(
            modifier = Modifier.semantics { isTraversalGroup = true },
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.blockSpacing),
        ) {
            // The caller's modifier applies only to the header and pager column, not to the
            // indicator below it.
            Column(
                modifier = modifier,
            ) {
                // A subtitle on its own does not open the header row, because the see-all button
                // also needs onSeeAllClick.
                if (title != null || onSeeAllClick != null || useNewVariants) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(contentPadding),
                    ) {
                        if (title != null) {
                            // The weight takes up the free width, which pushes the button group to
                            // the end of the row.
                            Text(
                                text = title,
                                style = SaltTheme.typography.t3,
                                modifier = Modifier
                                    .weight(1f)
                                    .semantics {
                                        // traversalIndex 1 makes screen readers reach the title
                                        // first, then the pager (2), then the buttons (3), even
                                        // though the buttons sit beside the title in the layout.
                                        heading()
                                        this.traversalIndex = 1f
                                        this.contentDescription = "salt-horizontal-scroll-title"
                                    },
                            )
                        } else {
                            // With no title, this spacer still pushes the buttons to the trailing
                            // edge.
                            Spacer(
                                modifier = Modifier.weight(1f),
                            )
                        }
                        // This group of buttons is read as a single traversal unit after the
                        // pager.
                        @Suppress("MagicNumber")
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(space = SaltTheme.spacing.blockSpacing),
                            modifier = Modifier
                                .semantics {
                                    isTraversalGroup = true
                                    traversalIndex = 3f
                                },
                        ) {
                            // The see-all button needs both a visible label and a click handler.
                            if (subtitle != null && onSeeAllClick != null) {
                                // The spoken label adds the title for context. For example,
                                // subtitle "See all" and title "Deals" give "See all Deals".
                                val buttonLabel = title?.let { "$subtitle $it" } ?: subtitle
                                SaltButton(
                                    style = SaltButtonStyle.Secondary,
                                    onClick = onSeeAllClick,
                                    modifier = Modifier.testTag("salt-horizontal-scroll-see-all"),
                                    text = subtitle,
                                    contentDescription = buttonLabel,
                                    size = SaltButtonSize.S,
                                )
                            }
                            // The arrow buttons depend only on useNewVariants, not on
                            // shouldShowControlRow. When indicatorPageCount is 1 or less, they are
                            // shown but both are disabled.
                            if (useNewVariants) {
                                SaltButton(
                                    style = SaltButtonStyle.Secondary,
                                    onClick = {
                                        coroutineScope.launch {
                                            // The button is disabled on page 0, so while it is
                                            // enabled the target page is never negative.
                                            pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                        }
                                    },
                                    modifier = Modifier.testTag("salt-horizontal-scroll-previous"),
                                    contentDescription =
                                    if (title == null) {
                                        SaltTheme.strings.carouselPrevious
                                    } else {
                                        // The title is put into the string template using
                                        // String.format with the default locale.
                                        String.format(
                                            SaltTheme.strings.carouselPreviousWithTitle,
                                            title,
                                        )
                                    },
                                    size = SaltButtonSize.S,
                                    isDisabled = pagerState.currentPage == 0,
                                    leadingIcon = painterResource(R.drawable.ic_arrow_back_24px),
                                )
                                SaltButton(
                                    style = SaltButtonStyle.Secondary,
                                    onClick = {
                                        coroutineScope.launch {
                                            // The button is disabled at the last settle position
                                            // (page 8 in the 9-position example), so the pager is
                                            // not asked to scroll past where it can come to rest.
                                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                        }
                                    },
                                    modifier = Modifier.testTag("salt-horizontal-scroll-next"),
                                    contentDescription =
                                    if (title == null) {
                                        SaltTheme.strings.carouselNext
                                    } else {
                                        String.format(
                                            SaltTheme.strings.carouselNextWithTitle,
                                            title,
                                        )
                                    },
                                    size = SaltButtonSize.S,
                                    isDisabled = pagerState.currentPage >= indicatorPageCount - 1,
                                    leadingIcon = painterResource(R.drawable.ic_arrow_forward_24px),
                                )
                            }
                        }
                    }

                    // This gap separates the header from the pager and exists only when the header
                    // row is drawn.
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.blockSpacing))
                }

                // The pager uses the same contentPadding as the header row, so the title lines up
                // with the first page.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .semantics {
                            traversalIndex = 2f
                            contentDescription = "salt-horizontal-scroll-pager"
                        },
                    contentPadding = contentPadding,
                    pageSize = pagerInfo,
                    pageSpacing = pagerSpacing,
                    pageContent = pageContent,
                )
                // This spacer goes with the indicator below and is added only when the indicator
                // is shown.
                if (shouldShowControlRow) {
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.blockSpacing))
                }
            }

            // The indicator sits in the outer column, centred, and the optional backgroundColor is
            // applied to it alone.
            if (shouldShowControlRow) {
                // The indicator gets the settle-position count rather than pageCount, so its dot
                // count matches the positions the arrow buttons step through.
                SaltPagerIndicator(
                    pagerState.currentPage,
                    indicatorPageCount,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .then(
                            backgroundColor?.let { Modifier.background(it) } ?: Modifier,
                        ),
                    showSeeAllAlways,
                )
            }
        }
    }
}
