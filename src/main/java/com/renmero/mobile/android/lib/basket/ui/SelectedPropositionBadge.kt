/*
 * Draws a proposition badge from its state: hidden draws nothing, loading draws a skeleton, and
 * visible calls the VisibleBadge overload. That overload loads the optional icon with Coil and
 * shows it beside the title in a secondary badge.
 */
package com.renmero.mobile.android.lib.basket.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import coil3.compose.rememberAsyncImagePainter

import com.renmero.mobile.android.salt.components.badge.BadgeStyle
import com.renmero.mobile.android.salt.components.badge.SaltBadge
import com.renmero.mobile.android.salt.components.badge.SaltBadgeSkeleton

@Composable
public fun SelectedPropositionBadge(
    badgeState: PropositionBadgeState,
    modifier: Modifier = Modifier,
) {
    when (badgeState) {
        PropositionBadgeState.HiddenState -> Unit
        PropositionBadgeState.Loading ->
            SaltBadgeSkeleton(
                modifier = modifier.semantics(mergeDescendants = true) {},
            )
        is PropositionBadgeState.VisibleBadge -> {
            // The smart cast to VisibleBadge picks the other overload, so this is not a recursive
            // call.
            SelectedPropositionBadge(
                modifier = modifier,
                badgeState = badgeState,
            )
        }
    }
}

@Composable
public fun SelectedPropositionBadge(badgeState: PropositionBadgeState.VisibleBadge, modifier: Modifier = Modifier) {
    // A null URL skips the painter, so a null icon is passed on.
    val icon =
        badgeState.iconUrl?.let {
            rememberAsyncImagePainter(
                model = it,
            )
        }
    SaltBadge(
        text = badgeState.title,
        style = BadgeStyle.Secondary,
        modifier = modifier,
        icon = icon,
    )
}
