/*
 * Renders the empty-basket screen. BasketScreenContentEmpty works out the spacing from the window
 * size and from whether any banner-like element is present, then passes all state and callbacks to
 * EmptyBasketContent, wrapped in a pull-to-refresh container when pullToRefresh is set.
 * EmptyBasketContent stacks a column in a fixed order: optional content block, optional
 * failed-payments banner, header, optional extra content, the empty trolley, then the optional
 * smart shop card. Nothing here holds state: every toggle and click goes back to the caller, so
 * showSmartShop changes only when the caller recomposes with a new value.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding
import com.renmero.mobile.android.core.common.ui.WindowSizeClassifier
import com.renmero.mobile.android.core.ui.utils.onFirstContentVisible
import com.renmero.mobile.android.feature.basket.ui.emptyScreenBasketHeader
import com.renmero.mobile.android.feature.basket.ui.compose.components.SmartShopCard
import com.renmero.mobile.android.feature.basket.ui.view.composables.EmptyTrolley
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.theme.SaltTheme

@Suppress("LongMethod", "ParameterListSpacing")
@Composable
internal fun BasketScreenContentEmpty(
    showSmartShop: Boolean,
    blockers: BasketBlockers,
    contentBlock: ContentBlockUiModel?,
    onShow: () -> Unit,
    onFirstContentVisibleAction: () -> Unit,
    onSmartShopToggle: (Boolean) -> Unit,
    onSmartShopClick: () -> Unit,
    onPrimaryAction: () -> Unit,
    onFailedPaymentsClick: () -> Unit,
    onSmartShopDismiss: () -> Unit,
    onContentBlockClick: () -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    pullToRefresh: Boolean,
    extraContent: (@Composable () -> Unit)? = null,
    badgeState: PropositionBadgeState = PropositionBadgeState.HiddenState,
) {
    // Runs once when the screen enters the composition.
    LaunchedEffect(true) {
        // The effect is keyed on the constant true, so recomposing with new arguments does not
        // call onShow again. It fires again only if this composable leaves and re-enters the
        // composition.
        onShow()
    }
    // The flag is true only when the classifier returns COMPACT for the window container's height.
    // It then shrinks both the top and the bottom spacing.
    val isSmallScreen =
        WindowSizeClassifier.INSTANCE.classifyWidth(LocalWindowInfo.current.containerSize.height) == ScaffoldInnerPadding.COMPACT
    val topSpacing = if (isSmallScreen) {
        SaltTheme.spacing.spacingDouble
    } else {
        SaltTheme.spacing.spacing4x
    }
    val hasBanner = contentBlock != null || blockers.hasFailedPayments || extraContent != null
    // A small screen takes priority over banners. A compact window always gets spacingDouble, even
    // with a content block present. Otherwise, any one of the content block, failed payments or
    // extra content cuts the gap above the trolley from spacing16x to spacing4x.
    val bottomSpacing = when {
        isSmallScreen -> SaltTheme.spacing.spacingDouble
        hasBanner -> SaltTheme.spacing.spacing4x
        else -> SaltTheme.spacing.spacing16x
    }
    // The content is held in a lambda so both branches below can build it without repeating the
    // long argument list.
    val content = @Composable {
        EmptyBasketContent(
            pullToRefresh = pullToRefresh,
            topSpacing = topSpacing,
            blockers = blockers,
            onFailedPaymentsClick = onFailedPaymentsClick,
            extraContent = extraContent,
            onPrimaryAction = onPrimaryAction,
            showSmartShop = showSmartShop,
            onSmartShopToggle = onSmartShopToggle,
            bottomSpacing = bottomSpacing,
            onSmartShopClick = onSmartShopClick,
            onSmartShopDismiss = onSmartShopDismiss,
            onFirstContentVisibleAction = onFirstContentVisibleAction,
            contentBlock = contentBlock,
            onContentBlockClick = onContentBlockClick,
            badgeState = badgeState,
        )
    }
    // pullToRefresh is also passed into the content, which adds a vertical scroll to its column
    // only in this case.
    if (pullToRefresh) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier.testTag("pull_to_refresh_box"),
            content = { content() },
        )
    } else {
        content()
    }
}

@Suppress("LongMethod")
@Composable
@VisibleForTesting
internal fun EmptyBasketContent(
    pullToRefresh: Boolean,
    contentBlock: ContentBlockUiModel?,
    onContentBlockClick: () -> Unit,
    blockers: BasketBlockers,
    topSpacing: Dp,
    onFailedPaymentsClick: () -> Unit,
    extraContent: (@Composable () -> Unit)?,
    bottomSpacing: Dp,
    showSmartShop: Boolean,
    onPrimaryAction: () -> Unit,
    onSmartShopToggle: (Boolean) -> Unit,
    onSmartShopClick: () -> Unit,
    onSmartShopDismiss: () -> Unit,
    onFirstContentVisibleAction: () -> Unit,
    badgeState: PropositionBadgeState = PropositionBadgeState.HiddenState,
) {
    // The first-visible callback is attached on every path. The vertical scroll is appended after
    // fillMaxSize, and only when pull-to-refresh is on.
    var screenMod = Modifier
        .onFirstContentVisible { onFirstContentVisibleAction() }
        .fillMaxSize()
    if (pullToRefresh) {
        screenMod = screenMod.verticalScroll(rememberScrollState())
    }
    Column(
        modifier = screenMod,
    ) {
        if (contentBlock != null) {
            ContentBlockComposable(
                model = contentBlock,
                onClick = onContentBlockClick,
            )
        }
        // The banner brings its own leading spacer, so with failed payments there is a topSpacing
        // gap both above the banner and between the banner and the header.
        if (blockers.hasFailedPayments) {
            Spacer(Modifier.height(topSpacing))
            // The whole banner is clickable. Because wrapContentWidth comes after fillMaxWidth, a
            // banner narrower than the row is centred horizontally.
            SaltAlertBanner(
                text = blockers.message.toString(),
                modifier = Modifier
                    .testTag("failed_payments_banner")
                    .padding(horizontal = dimensionResource(R.dimen.page_margins))
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .clickable(onClick = onFailedPaymentsClick),
                type = AlertBannerType.Error,
                state = AlertBannerState.Visible(),
            )
        }
        Spacer(Modifier.height(topSpacing))
        emptyScreenBasketHeader(
            modifier = Modifier.padding(
                horizontal = SaltTheme.spacing.pageMargins,
            ),
            badgeState = badgeState,
        )
        if (extraContent != null) {
            Spacer(Modifier.height(topSpacing))
            Box(
                modifier = Modifier.padding(
                    horizontal = SaltTheme.spacing.pageMargins,
                ),
            ) {
                extraContent()
            }
        }
        Spacer(Modifier.height(bottomSpacing))
        // The trolley's primary styling is the inverse of the smart shop flag: when showSmartShop
        // is true, isPrimary is false. The secondary action asks the caller to flip the current
        // flag; for example, with false it calls onSmartShopToggle(true).
        EmptyTrolley(
            modifier = Modifier.padding(
                horizontal = SaltTheme.spacing.pageMargins,
            ),
            isPrimary = !showSmartShop,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = {
                onSmartShopToggle(!showSmartShop)
            },
        )
        // The card's top padding reuses topSpacing, so on a compact window it sits spacingDouble
        // below the trolley. onSmartShopDismiss is wired to the card's onShown callback, not to a
        // click.
        if (showSmartShop) {
            SmartShopCard(
                modifier = Modifier
                    .padding(top = topSpacing)
                    .padding(horizontal = SaltTheme.spacing.pageMargins),
                onAction = onSmartShopClick,
                onShown = onSmartShopDismiss,
            )
        }
    }
}
