/*
 * Shows a list of propositions in one of four layouts picked by how many there are: an empty state
 * naming the formatted address, one single card, a row whose cards share the width evenly, or a
 * horizontally scrolling row of fixed-width cards. The even row is used when the count fits the
 * row capacity, which is two on phones and four on tablets. Every card passes its clicks and
 * impressions to the caller's callbacks, with impressions keyed by the proposition id. In the
 * scrolling layout, an offset is computed in pixels that brings the selected or otherwise the
 * active card into view, and the row animates to it whenever it changes.
 */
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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag

import com.renmero.mobile.android.core.common.ui.isTablet
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionListViewState
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState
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
    // With three propositions on a phone the range is 2..2, so the scrolling layout is used; on a
    // tablet the same three share one row.
    val isRowLayout = propositions.size in 2..maxItemsInRow

    // The top offset handed to the items: half a badge's height, at least the small spacing; the built items carry
    // no badge, so it is the small spacing.
    val badgeOffset = SaltTheme.spacing.sp8

    // The branches are checked in order, so a size of one never reaches the row check, which
    // starts at two anyway.
    if (propositions.isEmpty()) {
        SaltBox(
            modifier = modifier.fillMaxWidth().padding(horizontal = SaltTheme.spacing.sp16),
        ) {
            // The built empty state names the address; with none, an empty string is shown.
            PropositionEmptyStateKt.PropositionEmptyState(null, state.formattedAddress ?: "", r.of(currentComposer), 0, 1)
        }
    } else if (propositions.size == 1) {
        val proposition = propositions.first()
        // The id keys the impression tracking, so a new proposition with a different id counts as
        // a new impression.
        val propositionId = proposition.propositionId

        // The single card gets the same "PropositionItem0" test tag as the first card of the other
        // layouts.
        SingleCardLayoutKt.singleCardLayout(androidx.compose.ui.r.of(modifier), { itemModifier: androidx.compose.ui.r, composer: r, _: Int ->
            PropositionCardKt.PropositionCard(
                proposition,
                { _: Any? -> onPropositionClick(proposition) },
                androidx.compose.ui.r.of(
                    itemModifier
                        .testTag("PropositionItem0")
                        .impressionFast(propositionId) {
                            onPropositionImpression(proposition)
                        },
                ),
                composer, 0, 0,
            )
        }, r.of(currentComposer), 0, 0)
    } else if (isRowLayout) {
        // Cards share the row width evenly and take the height of the tallest one.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = SaltTheme.spacing.sp16),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.sp8),
        ) {
            // Test tags follow list order, so the tag index matches the position in the
            // propositions list.
            propositions.forEachIndexed { index, proposition ->
                PropositionItemKt.PropositionItem(
                    proposition,
                    { _: Any? -> onPropositionClick(proposition) },
                    androidx.compose.ui.r.of(
                        Modifier
                            .testTag("PropositionItem$index")
                            .weight(1f)
                            .fillMaxHeight()
                            .impressionFast(proposition.propositionId) {
                                onPropositionImpression(proposition)
                            },
                    ),
                    proposition.isProcessing,
                    badgeOffset.value,
                    null,
                    r.of(currentComposer), 0, 0x20,
                )
            }
        }
    } else {
        // The box's width limits drive the card width in dp (maxWidth) and the scroll math in
        // pixels (constraints.maxWidth).
        BoxWithConstraints(modifier = modifier) {
            // Width of one card so that the configured number of cards fits next to each other.
            val itemWidth = ((maxWidth - SaltTheme.spacing.sp16 * 3f) / maxItemsInRow - SaltTheme.spacing.sp8)
            val density = LocalDensity.current
            val itemWidthPx = with(density) { itemWidth.toPx() }.toInt()
            // This is the distance between the left edges of neighbouring cards, which is one card
            // plus one gap.
            val itemStepPx = with(density) { (SaltTheme.spacing.sp8 + itemWidth).toPx() }.toInt()
            val edgePaddingPx = with(density) { SaltTheme.spacing.sp16.toPx() }.toInt()

            // Scroll so that the selected (or else the active) proposition ends up fully visible.
            val scrollIndex = propositions.indexOfFirst { it.isSelected }.takeIf { it >= 0 }
                ?: propositions.indexOfFirst { it.isActive }
            // This is the right edge of the target card plus the trailing edge spacing, minus the
            // viewport width. At density 1 with the numbers above and index 3, it is 3·156 + 16 +
            // 148 + 16 − 360 = 288. With no selected or active card the index is −1, and the
            // coercion keeps the result at least zero.
            val scrollOffsetPx = (
                scrollIndex * itemStepPx + edgePaddingPx + itemWidthPx + edgePaddingPx - constraints.maxWidth
                ).coerceAtLeast(0)
            // The offset is used as the start position, so the first display lands on the target
            // card without animating.
            val scrollState = rememberScrollState(scrollOffsetPx)

            // The effect restarts only when the computed offset changes, for example when the
            // selection moves.
            LaunchedEffect(scrollOffsetPx) {
                scrollState.animateScrollTo(scrollOffsetPx)
            }

            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .height(IntrinsicSize.Min),
            ) {
                // The leading and trailing spacers are the edge spacings that the offset formula
                // adds in.
                Spacer(modifier = Modifier.width(SaltTheme.spacing.sp16))
                propositions.forEachIndexed { index, proposition ->
                    PropositionItemKt.PropositionItem(
                        proposition,
                        { _: Any? -> onPropositionClick(proposition) },
                        androidx.compose.ui.r.of(
                            Modifier
                                .testTag("PropositionItem$index")
                                .width(itemWidth)
                                .fillMaxHeight()
                                .impressionFast(proposition.propositionId) {
                                    onPropositionImpression(proposition)
                                },
                        ),
                        proposition.isProcessing,
                        badgeOffset.value,
                        null,
                        r.of(currentComposer), 0, 0x20,
                    )
                    // Gaps go only between cards, which matches the step used in the offset
                    // formula.
                    if (index < propositions.lastIndex) {
                        Spacer(modifier = Modifier.width(SaltTheme.spacing.sp8))
                    }
                }
                Spacer(modifier = Modifier.width(SaltTheme.spacing.sp16))
            }
        }
    }
}
