/*
 * Shows a page indicator for a pager and adds previous and next arrow buttons when accessibility
 * with touch exploration is on, so screen reader users can change pages by tapping. Each arrow
 * launches animateScrollToPage one page back or forward in a scope tied to this composition. Each
 * arrow's disabled state follows the pager's current page.
 */
package com.renmero.mobile.android.core.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.archcomponents.isAccessibilityEnabled
import com.renmero.mobile.android.core.util.archcomponents.isTouchExplorationEnabled
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.pagerindicator.SaltPagerIndicator
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AccessibleHorizontalPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    previousContentDescription: String,
    nextContentDescription: String,
) {
    val context = LocalContext.current
    // Arrow buttons are only shown when accessibility and touch exploration are on
    val accessibilityEnabled by remember {
        // Evaluated once inside remember, so the layout choice stays fixed while this composable
        // remains in composition; turning a screen reader on later does not add the arrows.
        mutableStateOf(context.isAccessibilityEnabled && context.isTouchExplorationEnabled)
    }
    if (accessibilityEnabled) {
        SaltPagerIndicatorWithArrows(
            pagerState = pagerState,
            pageCount = pageCount,
            modifier = modifier,
            previousContentDescription = previousContentDescription,
            nextContentDescription = nextContentDescription
        )
    } else {
        SaltPagerIndicator(
            selectedIndex = pagerState.currentPage,
            itemsCount = pageCount,
            modifier = modifier
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SaltPagerIndicatorWithArrows(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    previousContentDescription: String,
    nextContentDescription: String,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This scope is cancelled when the row leaves composition, which also stops any scroll it
        // started that is still running.
        val scope = rememberCoroutineScope()
        val hasPreviousPage = pagerState.currentPage > 0
        // Keying on the flag rebuilds the button with fresh internal state whenever it flips
        // between enabled and disabled, such as moving from page 0 to page 1.
        key(hasPreviousPage) {
            SaltButton(
                style = ButtonStyle2.Tertiary,
                modifier = Modifier.padding(end = SaltTheme.spacing.small),
                contentDescription = previousContentDescription,
                size = ButtonSize.S,
                isDisabled = !hasPreviousPage,
                leadingIcon = painterResource(id = R.drawable.back_arrow),
                onClick = { scrollToPreviousPage(scope, pagerState) },
            )
        }
        // The caller's modifier is applied to the indicator in the middle, not to the Row, so its
        // sizing or padding does not wrap the arrows.
        SaltPagerIndicator(
            selectedIndex = pagerState.currentPage,
            itemsCount = pageCount,
            modifier = modifier
        )
        // With pageCount 3 the last index is 2, so on page 2 this is false and the next button is
        // disabled; with pageCount 0 it is false on every page.
        val hasNextPage = pagerState.currentPage < pageCount - 1
        key(hasNextPage) {
            SaltButton(
                style = ButtonStyle2.Tertiary,
                modifier = Modifier.padding(start = SaltTheme.spacing.small),
                contentDescription = nextContentDescription,
                size = ButtonSize.S,
                isDisabled = !hasNextPage,
                leadingIcon = painterResource(id = R.drawable.next_arrow),
                onClick = { scrollToNextPage(scope, pagerState) },
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun scrollToPreviousPage(scope: CoroutineScope, pagerState: PagerState) {
    // The target is read from currentPage inside the launched coroutine, so each tap starts its
    // own scroll from the page current at that moment.
    scope.launch {
        pagerState.animateScrollToPage(
            page = pagerState.currentPage - 1
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun scrollToNextPage(scope: CoroutineScope, pagerState: PagerState) {
    // Works like scrollToPreviousPage but targets one page forward, again computing the target
    // when the coroutine runs.
    scope.launch {
        pagerState.animateScrollToPage(
            page = pagerState.currentPage + 1
        )
    }
}
