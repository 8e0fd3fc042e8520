package com.renmero.mobile.android.feature.address.dds.propositions.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.ui.isTablet
import com.renmero.mobile.android.core.ui.autosizetext.pxToDp
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionListViewState
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState
import com.renmero.mobile.android.salt.components.badge.BadgeStyle
import com.renmero.mobile.android.salt.components.badge.SaltBadge
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun PropositionList(
    state: PropositionListViewState,
    onPropositionClick: (PropositionViewState) -> Unit,
    modifier: Modifier = Modifier,
    onPropositionImpression: (PropositionViewState) -> Unit = {},
) {
    val propositions = state.propositions

    val maxItemsInRow = if (isTablet()) 4 else 2
    // Two cards up to the per-row maximum share one row. A single card is handled separately, and
    // more than the maximum scroll horizontally. On a phone, 3 cards already scroll.
    val isRowLayout = propositions.size in 2..maxItemsInRow

    // Measured badge height; half of it (but at least the small spacing) is handed to the items.
    var badgeHeightPx by remember { mutableIntStateOf(0) }
    // Until a badge reports its height this is 0, so the offset stays at sp8. Every recommended
    // badge writes the same shared value.
    val badgeOffset = LocalDensity.current.pxToDp(badgeHeightPx / 2)
        .coerceAtLeast(SaltTheme.spacing.sp8)

    if (propositions.isEmpty()) {
        SaltBox(
            modifier = modifier.fillMaxWidth().padding(horizontal = SaltTheme.spacing.sp16),
        ) {
            // With no emptyText, an empty string is shown.
            PropositionEmptyState(message = state.emptyText ?: "")
        }
    } else if (propositions.size == 1) {
        val proposition = propositions.first()
        val propositionId = proposition.id

        // The single-card layout passes no badge or selection state.
        PropositionContainer(modifier = modifier) { itemModifier ->
            PropositionCard(
                proposition = proposition,
                onPropositionClick = onPropositionClick,
                modifier = itemModifier
                    .testTag("PropositionItem0")
                    .impressionFast(propositionId) {
                        onPropositionImpression(proposition)
                    },
            )
        }
    } else if (isRowLayout) {
        // Cards share the row width evenly and take the height of the tallest one.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = SaltTheme.spacing.sp16),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.sp8),
        ) {
            propositions.forEachIndexed { index, proposition ->
                PropositionItem(
                    proposition = proposition,
                    onPropositionClick = onPropositionClick,
                    modifier = Modifier
                        .testTag("PropositionItem$index")
                        .weight(1f)
                        .impressionFast(proposition.id) {
                            onPropositionImpression(proposition)
                        },
                    isSelected = proposition.isSelected,
                    badgeOffset = badgeOffset,
                    badge = {
                        if (proposition.isRecommended) {
                            SaltBadge(
                                text = stringResource(R.string.proposition_badge),
                                style = BadgeStyle.Primary,
                                modifier = Modifier.onSizeChanged { badgeHeightPx = it.height },
                            )
                        }
                    },
                )
            }
        }
    } else {
        BoxWithConstraints(modifier = modifier) {
            // Width of one card so that the configured number of cards fits next to each other.
            val itemWidth = ((maxWidth - SaltTheme.spacing.sp16 * 3f) / maxItemsInRow - SaltTheme.spacing.sp8)
                .coerceAtLeast(SaltTheme.spacing.minItemWidth)
            val density = LocalDensity.current
            // Scroll positions are in whole pixels, so the dp sizes are converted once here.
            val itemWidthPx = with(density) { itemWidth.toPx() }.toInt()
            val itemStepPx = with(density) { (SaltTheme.spacing.sp8 + itemWidth).toPx() }.toInt()
            val edgePaddingPx = with(density) { SaltTheme.spacing.sp16.toPx() }.toInt()

            // Scroll so that the recommended (or else the default) proposition ends up fully visible.
            val scrollIndex = propositions.indexOfFirst { it.isRecommended }.takeIf { it >= 0 }
                ?: propositions.indexOfFirst { it.isDefault }
            // Scroll so the target card's right edge plus the trailing spacer meets the viewport's
            // right edge. Example at density 1 with a 360px viewport, 150px cards and an 8px gap
            // (158px step): index 3 gives 474 + 16 + 150 + 16 - 360 = 296px. When neither flag is
            // set the index is -1, the sum normally goes negative, and clamping to 0 keeps the
            // list at its start.
            val scrollOffsetPx = (
                scrollIndex * itemStepPx + edgePaddingPx + itemWidthPx + edgePaddingPx - constraints.maxWidth
                ).coerceAtLeast(0)
            // Seeding the state with the offset makes the first frame open already scrolled. The
            // effect below animates only when the offset later changes, for example after a width
            // change or a different recommended item.
            val scrollState = rememberScrollState(scrollOffsetPx)

            LaunchedEffect(scrollOffsetPx) {
                scrollState.animateScrollTo(scrollOffsetPx)
            }

            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .height(IntrinsicSize.Min),
            ) {
                // This leading spacer is the first edgePaddingPx in the offset formula. Its width
                // has to stay in step with that formula.
                Spacer(modifier = Modifier.width(SaltTheme.spacing.sp16))
                propositions.forEachIndexed { index, proposition ->
                    PropositionItem(
                        proposition = proposition,
                        onPropositionClick = onPropositionClick,
                        modifier = Modifier
                            .testTag("PropositionItem$index")
                            .width(itemWidth)
                            .fillMaxHeight()
                            .impressionFast(proposition.id) {
                                onPropositionImpression(proposition)
                            },
                        isSelected = proposition.isSelected,
                        badgeOffset = badgeOffset,
                        badge = {
                            if (proposition.isRecommended) {
                                SaltBadge(
                                    text = stringResource(R.string.proposition_badge),
                                    style = BadgeStyle.Primary,
                                    modifier = Modifier.onSizeChanged { badgeHeightPx = it.height },
                                )
                            }
                        },
                    )
                    // The gap goes only between cards, which matches itemStepPx being one gap plus
                    // one card width.
                    if (index < propositions.lastIndex) {
                        Spacer(modifier = Modifier.width(SaltTheme.spacing.sp8))
                    }
                }
                Spacer(modifier = Modifier.width(SaltTheme.spacing.sp16))
            }
        }
    }
}
