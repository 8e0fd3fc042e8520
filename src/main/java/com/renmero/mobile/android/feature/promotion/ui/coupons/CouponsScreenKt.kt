/*
 * Shows the coupons screen. The view model's UI state flows down through CouponsContent, which
 * picks one of four outcomes: the loading skeleton, the error screen, the empty screen, or a list
 * of coupons laid out as a grid under a header. User actions flow back up as method references to
 * the view model. One-shot actions from the view model's dialog flow go either to the promotions
 * navigation lambda or to the shared event handler. The header wraps the onboarding callbacks so
 * it can tell when a card was checked or dismissed, and it then returns focus to its learn-more
 * entry.
 */
@file:JvmName("CouponsScreenKt")

package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.ThemedSurface
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.list.gridItems
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.utils.ProgressOverlay
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.countFittingColumns
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.core.util.extensions.asHeading
import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCallbacks
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingDataKt
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingScreenKt
import com.renmero.mobile.android.lib.promotion.domain.Coupon
import com.renmero.mobile.android.lib.promotion.ui.PromotionAction
import com.renmero.mobile.android.lib.promotion.ui.PromotionEventHandler
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.mapNotNull

/**
 * The view model and the list state have defaults. Callers can inject their own, for example to
 * keep the scroll position in a list state they own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun CouponsScreen(
    viewModel: CouponsViewModel = hiltViewModel(),
    lazyListState: LazyListState = rememberLazyListState(),
    navigation: PromotionEventHandler,
    navigateToPromotions: () -> Unit,
) {
    // The coupons (their onboarding card's buttons among them) report impressions against the coupons page view.
    ProvideImpressionFastState(viewModel.pageViewId.collectAsStateWithLifecycle()) { ThemedSurface {
        // Sits inside the themed surface and the impression state, so every resume of the
        // lifecycle reports a page view through the view model.
        PageViewReporter(onPageView = viewModel::reportPageView)

        // The constant key means collection starts once, when this enters composition.
        // Recompositions do not restart it, and it is cancelled when the screen leaves
        // composition.
        LaunchedEffect("CouponsScreenEventsListener") {
            // Only events that have not been handled yet are forwarded.
            viewModel.dialogStateFlow
                .mapNotNull { it.getContentIfNotHandled() }
                .collect {
                    // NavigateToPromotions goes only to the lambda the caller gave. Every other
                    // action goes to the shared handler.
                    when (it) {
                        is PromotionAction.NavigateToPromotions -> navigateToPromotions()
                        else -> navigation.handleEvent(it)
                    }
                }
        }

        // Collected only while the lifecycle is at least started, and each new state recomposes
        // everything below.
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

        // The overlay covers both the list and the onboarding sheet.
        // The built view model reports no progress of its own (its loading state shows the skeleton).
        ProgressOverlay(remember { mutableStateOf(false) }) {
            // The view model itself is passed as the onboarding callbacks. promotionsAvailable is
            // read again from the view model on each recomposition.
            CouponsContent(
                state = state,
                lazyListState = lazyListState,
                onCouponClick = viewModel::onCouponSelected,
                onRetry = viewModel::onRetryClicked,
                onEmptyPrimaryButtonClick = viewModel::onBackPressed,
                promotionsAvailable = viewModel.isShowPromoPageEnabled(),
                onCouponImpression = viewModel::onCouponImpression,
                callbacks = viewModel,
            )

            // Visibility comes only from the view model's state, so dismissing calls
            // hideOnboardingCard and relies on the state to hide the sheet. skipPartiallyExpanded
            // makes the sheet open fully in one step.
            BottomSheet(
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                isVisible = state.showOnboardingBottomSheet,
                testTag = "Coupons-onboarding-bottom-sheet",
                onDismissRequest = viewModel::hideOnboardingCard,
            ) {
                // Choosing a promotion and skipping the tutorial inside the sheet are reported
                // straight to the view model.
                OnboardingScreenKt.OnboardingCompactExpanded(
                    viewModel::onPromotionSelected,
                    viewModel::onTutorialSkipped,
                    r.of(currentComposer),
                    0,
                )
            }
        }
    } }
}

@Composable
private fun CouponsContent(
    state: CouponsViewState,
    lazyListState: LazyListState,
    onCouponClick: (coupon: Coupon, couponIndex: Int) -> Unit,
    onRetry: () -> Unit,
    onEmptyPrimaryButtonClick: () -> Unit,
    promotionsAvailable: Boolean,
    onCouponImpression: (coupon: Coupon, couponIndex: Int) -> Unit,
    callbacks: OnboardingCallbacks,
) {
    // The order of branches decides precedence. Loading wins over an error, and an error wins over
    // an empty list. With loading false, error null and no coupons, the empty screen shows. The
    // list shows only when none of the first three match.
    when {
        state.loading -> CouponsLoadingKt.CouponsLoading(androidx.compose.ui.r.M0, r.of(currentComposer), 0, 1)
        state.error != null -> GenericErrorScreen(
            modifier = Modifier.testTag("Coupons-error"),
            onRetry = onRetry,
        )
        state.coupons.isEmpty() -> EmptyOrErrorScreen(
            modifier = Modifier.testTag("Coupons-empty"),
            title = stringResource(id = R.string.coupons_empty_title),
            image = R.drawable.ic_coupons_empty,
            iconTint = SaltTheme.colors.iconDefault,
            description = stringResource(id = R.string.coupons_empty_description),
            buttonText = stringResource(
                id = if (promotionsAvailable) {
                    // Both labels lead to the same handler, onBackPressed. Only the text depends
                    // on whether the promotions page is enabled.
                    R.string.coupons_empty_button_with_promotions
                } else {
                    R.string.coupons_empty_button_without_promotions
                },
            ),
            onButtonClick = onEmptyPrimaryButtonClick,
        )

        else -> CouponsSuccess(
            coupons = state.coupons,
            lazyListState = lazyListState,
            promotionsEnabled = state.promotionsEnabled,
            onCouponClick = onCouponClick,
            onCouponImpression = onCouponImpression,
            callbacks = callbacks,
        )
    }
}

@Composable
private fun CouponsSuccess(
    coupons: List<Coupon>,
    lazyListState: LazyListState,
    promotionsEnabled: Boolean,
    onCouponClick: (coupon: Coupon, couponIndex: Int) -> Unit,
    onCouponImpression: (coupon: Coupon, couponIndex: Int) -> Unit,
    callbacks: OnboardingCallbacks,
) {
    // RootContentScreen supplies the modifier, the width available for content and the scaffold
    // padding class used by the header.
    RootContentScreen { modifier, availableWidth, innerPadding ->
        val contentPadding = PaddingValues(vertical = SaltTheme.spacing.medium)
        val horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small)
        val verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small)
        // The column count depends on the coupon box width, the available width, the content
        // padding and the horizontal spacing, so it changes with the screen size.
        val columns = countFittingColumns(
            LocalDensity.current,
            Dp(CouponBoxKt.CouponBoxWidth),
            availableWidth,
            contentPadding,
            horizontalArrangement,
        )

        // The same small spacing separates the grid rows vertically and the boxes within a row
        // horizontally.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = lazyListState,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
        ) {
            // The header is the first list item, so it scrolls away together with the coupons.
            item {
                CouponsHeader(
                    innerPadding = innerPadding,
                    coupons.size,
                    promotionsEnabled = promotionsEnabled,
                    callbacks = callbacks,
                )
            }

            // The key is built from the position alone and the coupon is ignored. If the list
            // changes, the item at a given position keeps its key.
            val itemKey: (Int, Coupon) -> String = ::couponItemKey
            gridItems(
                items = coupons,
                columns = columns,
                horizontalArrangement = horizontalArrangement,
                key = itemKey,
            ) { index, _, item ->
                val key = remember { itemKey(index, item) }

                // Each box fills the height its row gives it. The impression and the click both
                // report the coupon together with its index in the whole list, not its column.
                CouponBoxKt.CouponBox(
                    androidx.compose.ui.r.of(
                        Modifier
                            .testTag(key)
                            .padding(vertical = SaltTheme.spacing.small)
                            .fillMaxHeight()
                            .impressionFast(key = key) { onCouponImpression(item, index) },
                    ),
                    item,
                    { onCouponClick(item, index) },
                    r.of(currentComposer),
                    0,
                    0,
                )
            }
        }
    }
}

/**
 * For example, index 3 gives "Coupon-item-key-3".
 */
private fun couponItemKey(index: Int, coupon: Coupon): String = "Coupon-item-key-$index"

@Composable
private fun PageViewReporter(onPageView: () -> Unit) {
    // Reports a page view every time the screen is resumed.
    LifecycleResumeEffect("CouponsReportPageView") {
        onPageView()
        // Nothing happens on pause. LifecycleResumeEffect still needs this result, and only the
        // resume matters here.
        onPauseOrDispose { }
    }
}

@Composable
private fun CouponsHeader(
    innerPadding: ScaffoldInnerPadding,
    count: Int,
    promotionsEnabled: Boolean,
    callbacks: OnboardingCallbacks,
) {
    val onboardingData = OnboardingDataKt.getOnboardingData(r.of(currentComposer), 0)

    // Set by the wrapped callbacks and cleared by the side effect below. It is held with remember,
    // so it does not survive a configuration change.
    var promotionInteractionsReported by remember {
        mutableStateOf(false)
    }

    val focusRequester = remember { FocusRequester() }

    // Moves focus back to the learn-more entry after an onboarding card was clicked or closed.
    if (promotionInteractionsReported) {
        // SideEffect runs after the composition is applied, so the focus requester is already
        // attached to the composed entry when focus is requested. Clearing the flag causes one
        // more recomposition that skips this block, so focus is requested once per interaction.
        SideEffect {
            promotionInteractionsReported = false
            focusRequester.requestFocus()
        }
    }

    // The wrapper is rebuilt on each recomposition. Only checking and dismissing set the flag;
    // selecting and showing a card are passed through unchanged.
    val headerCallbacks = object : OnboardingCallbacks {
        override fun onPromotionChecked(isChecked: Boolean, cardType: OnboardingCardType) {
            promotionInteractionsReported = true
            callbacks.onPromotionChecked(isChecked, cardType)
        }

        override fun onPromotionSelected(cardType: OnboardingCardType) {
            callbacks.onPromotionSelected(cardType)
        }

        override fun onPromotionDismissed(cardType: OnboardingCardType) {
            promotionInteractionsReported = true
            callbacks.onPromotionDismissed(cardType)
        }

        override fun onPromotionShown(cardType: OnboardingCardType) {
            callbacks.onPromotionShown(cardType)
        }
    }

    // The count is passed twice: once to pick the plural form and once as the format argument. For
    // example, 1 picks the singular form and fills in "1".
    val title = pluralStringResource(id = R.plurals.coupons_count, count, count)

    // A single row with the title beside the learn-more button is used only when the scaffold
    // padding is not COMPACT and promotions are enabled. All other cases fall back to the stacked
    // column.
    if (innerPadding != ScaffoldInnerPadding.COMPACT && promotionsEnabled) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.asHeading(),
                style = SaltTheme.typography.headingSmall,
            )
            // The focusRequester and focusable modifiers let the side effect above move focus
            // here. The impression reports the tutorial card as shown through the wrapper, so it
            // reaches the view model's callbacks.
            OnboardingScreenKt.OnboardingLearnMoreButton(
                Modifier
                    .impressionFast(key = "Coupons-learn-more") {
                        headerCallbacks.onPromotionShown(OnboardingCardType.TUTORIAL_CARD)
                    }
                    .focusRequester(focusRequester)
                    .focusable(enabled = true),
                onboardingData.title,
                onboardingData.subtitle,
                {
                    // As the onboarding card's own learn-more click: checked opens the onboarding sheet.
                    headerCallbacks.onPromotionChecked(true, OnboardingCardType.TUTORIAL_CARD)
                },
                r.of(currentComposer),
                0,
                0,
            )
        }
    } else {
        // Compact or promotions-off layout. The title sits above the onboarding component, with
        // medium spacing between them.
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
        ) {
            Text(
                text = title,
                modifier = Modifier.asHeading(),
                style = SaltTheme.typography.headingSmall,
            )
            // Receives the wrapped callbacks and the same focus requester, so the flag and the
            // focus return also work in this layout.
            OnboardingScreenKt.OnboardingComponent(
                promotionsEnabled,
                onboardingData,
                innerPadding,
                headerCallbacks,
                focusRequester,
                r.of(currentComposer),
                0,
            )
        }
    }
}
