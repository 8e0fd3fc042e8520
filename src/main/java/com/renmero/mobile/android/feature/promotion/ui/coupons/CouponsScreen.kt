/*
 * Compose UI for the coupons screen. CouponsScreen collects the view model's state and page-view
 * id, reports a page view on every resume, and forwards each navigation target to the navigator.
 * CouponsContent then shows a loading, error, empty or grid layout. In the grid, a header spans
 * the whole first row, and one box per coupon follows it. The header and all boxes share one
 * impression state and the current page-view id. The header wraps the caller's onboarding
 * callbacks so that focus moves back to the learn-more control after the card is clicked or its
 * dialog is toggled.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.ui.WindowType
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.R
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.ErrorScreen
import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType
import com.renmero.mobile.android.feature.promotion.ui.onboarding.LearnMore
import com.renmero.mobile.android.feature.promotion.ui.onboarding.LearnMoreInline
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCallbacks
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingData
import com.renmero.mobile.android.lib.promotion.domain.Coupon

import java.util.UUID

import kotlinx.coroutines.flow.SharedFlow

import tv.abema.compose.impression.ImpressionState
import tv.abema.compose.impression.impression
import tv.abema.compose.impression.rememberImpressionState

/**
 * The view model itself is passed as onboardingCallbacks, so it must implement
 * OnboardingCallbacks. resolveFragment is not called here; CouponsNavigator calls it once for each
 * navigation event, so each call can return the fragment that is current at that moment.
 */
@Composable
fun CouponsScreen(model: CouponsViewModel = viewModel(), state: LazyGridState = rememberLazyGridState(), resolveFragment: () -> Fragment) {
    AppTheme {
        // Placed ahead of the content, so page views are reported whether the state is loading,
        // error, empty or filled.
        PageViewReporter(model::onPageView)
        CouponsNavigator(model.navigationTargets, model.navigator, resolveFragment)

        val viewState by model.viewState.collectAsStateWithLifecycle()
        // Kept as a State rather than delegated, so its value is read inside CouponsSuccess's
        // content lambda and not in this scope.
        val pageViewId = model.pageViewId.collectAsStateWithLifecycle()
        CouponsContent(
            state = viewState,
            lazyGridState = state,
            pageViewIdState = pageViewId,
            onClick = model::onCouponClick,
            onRetry = model::onRetry,
            onPromotionsClick = model::onPromotionsClick,
            onCouponImpression = model::onCouponImpression,
            onboardingCallbacks = model,
        )
    }
}

/**
 * The preview sets onboardingDismissed to false, so CouponsHeader gets showLearnMore = false and
 * takes the Column branch with LearnMoreInline, whatever the window type. The page-view id stays
 * null, so the learn-more impression key ends in "null".
 */
@PreviewLightDark
@Composable
fun CouponsScreenPreview() {
    val pageViewId = remember { mutableStateOf<UUID?>(null) }
    AppTheme {
        Box(
            modifier = Modifier.padding(SaltTheme.dimens.spacingL),
            contentAlignment = Alignment.TopStart,
        ) {
            CouponsSuccess(
                coupons =
                listOf(
                    Coupon(PromotionReference.EMPTY, "£0.50", "Muffins", listOf(), "11/11/2023"),
                    Coupon(PromotionReference.EMPTY, "£1.50", "Jam & Berries", listOf(), "11/11/2023"),
                ),
                lazyGridState = rememberLazyGridState(),
                pageViewIdState = pageViewId,
                onboardingDismissed = false,
                onClick = { _, _ -> },
                onCouponImpression = { _, _ -> },
                onboardingCallbacks = object : OnboardingCallbacks {
                    override fun onCardClick(onboardingCardType: OnboardingCardType) {}

                    override fun onCardDismiss(onboardingCardType: OnboardingCardType) {}

                    override fun onCardDialogToggle(showDialog: Boolean, onboardingCardType: OnboardingCardType) {}

                    override fun onCardAction(onboardingCardType: OnboardingCardType) {}
                },
            )
        }
    }
}

@Composable
fun CouponsContent(
    state: CouponsViewState,
    lazyGridState: LazyGridState,
    pageViewIdState: State<UUID?>,
    onClick: (Coupon, Int) -> Unit,
    onRetry: () -> Unit,
    onPromotionsClick: () -> Unit,
    onCouponImpression: (Coupon, Int) -> Unit,
    onboardingCallbacks: OnboardingCallbacks,
) {
    // Branch order decides which state wins. If loading is true and error is also set, the loading
    // screen shows. An error beats an empty list. The grid appears only when loading is false,
    // error is null and at least one coupon is present.
    when {
        state.loading -> LoadingScreen(Modifier.fillMaxSize().testTag("Coupons-loading"))
        state.error != null -> ErrorScreen(Modifier.testTag("Coupons-error"), onRetry = onRetry)
        state.coupons.isEmpty() -> {
            // The empty state's single button calls onPromotionsClick.
            EmptyOrErrorScreen(
                Modifier.testTag("Coupons-empty"),
                stringResource(R.string.coupons_empty_title),
                drawableResId = R.drawable.ic_coupon,
                iconTint = colorResource(R.color.empty_state_icon_tint),
                subhead = stringResource(R.string.coupons_empty_subtitle),
                firstButtonText = stringResource(R.string.coupons_empty_button),
                onFirstClick = onPromotionsClick,
            )
        }
        else -> CouponsSuccess(state.coupons, lazyGridState, pageViewIdState, state.onboardingDismissed, onClick, onCouponImpression, onboardingCallbacks)
    }
}

@Composable
private fun CouponsSuccess(
    coupons: List<Coupon>,
    lazyGridState: LazyGridState,
    pageViewIdState: State<UUID?>,
    onboardingDismissed: Boolean,
    onClick: (Coupon, Int) -> Unit,
    onCouponImpression: (Coupon, Int) -> Unit,
    onboardingCallbacks: OnboardingCallbacks,
) {
    // RootContentScreen supplies the base modifier, the available width and the window type. That
    // width is used to work out the header's column span.
    RootContentScreen { modifier, width, windowType ->
        val paddingValues = PaddingValues(vertical = SaltTheme.dimens.spacingL)
        val horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimens.spacingM)
        val verticalArrangement = Arrangement.spacedBy(SaltTheme.dimens.spacingM)
        // Uses the same padding, spacing and GridCells.Adaptive(CouponBoxWidth) as the grid below.
        // The result is the number of columns the grid will lay out, so the header item can span
        // the full row. If any of these inputs differ from the grid's, the header span no longer
        // matches the grid's row width.
        val columnCount = calculateCouponColumns(LocalDensity.current, paddingValues, horizontalArrangement, width)
        // A single impression state is shared by the header and every coupon box.
        val impressionState = rememberImpressionState()
        val pageViewId = pageViewIdState.value
        LazyVerticalGrid(
            columns = GridCells.Adaptive(CouponBoxWidth),
            modifier = modifier.fillMaxSize().nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = paddingValues,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            content = {
                item(span = { GridItemSpan(columnCount) }) {
                    CouponsHeader(
                        windowType,
                        coupons.size,
                        onboardingDismissed,
                        pageViewId,
                        onboardingCallbacks,
                        impressionState,
                    )
                }
                itemsIndexed(coupons) { index, coupon ->
                    CouponBox(
                        coupon,
                        buildCouponSemantics(coupon),
                        pageViewId,
                        impressionState,
                        { onClick(coupon, index) },
                        { onCouponImpression(coupon, index) },
                    )
                }
            },
            state = lazyGridState,
        )
    }
}

@Composable
private fun CouponsHeader(
    type: WindowType,
    count: Int,
    showLearnMore: Boolean,
    uuid: UUID?,
    onboardingCallbacks: OnboardingCallbacks,
    impressionState: ImpressionState,
) {
    val data = getOnboardingData()

    // Set to true by the wrapper's click and dialog-toggle callbacks. It triggers the focus
    // hand-back below.
    var isExpanded by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Moves focus back to the header once the onboarding card has been interacted with
    if (isExpanded) {
        // The SideEffect runs after the composition that saw isExpanded as true. It clears the
        // flag and requests focus on the requester attached to LearnMore or passed to
        // LearnMoreInline. Clearing the flag recomposes without this effect, so focus is requested
        // once for each interaction.
        SideEffect {
            isExpanded = false
            focusRequester.requestFocus()
        }
    }

    // Rebuilt on every recomposition. Only onCardClick and onCardDialogToggle set isExpanded.
    // Dismiss and action pass straight through to the caller.
    val callbacks = object : OnboardingCallbacks {
        override fun onCardClick(onboardingCardType: OnboardingCardType) {
            isExpanded = true
            onboardingCallbacks.onCardClick(onboardingCardType)
        }

        override fun onCardDismiss(onboardingCardType: OnboardingCardType) {
            onboardingCallbacks.onCardDismiss(onboardingCardType)
        }

        override fun onCardDialogToggle(showDialog: Boolean, onboardingCardType: OnboardingCardType) {
            isExpanded = true
            onboardingCallbacks.onCardDialogToggle(showDialog, onboardingCardType)
        }

        override fun onCardAction(onboardingCardType: OnboardingCardType) {
            onboardingCallbacks.onCardAction(onboardingCardType)
        }
    }

    // The Row layout appears only in non-compact windows when showLearnMore is true. A COMPACT
    // window always gets the Column, and so does any window where showLearnMore is false.
    if (type != WindowType.COMPACT && showLearnMore) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = pluralStringResource(R.plurals.coupons_count, count, count),
                modifier = Modifier.semantics { heading() },
                style = SaltTheme.typography.title,
            )
            LearnMore(
                Modifier
                    .impression("Coupons-learn-more" + uuid, impressionState) { callbacks.onCardDismiss(OnboardingCardType.TUTORIAL_CARD) }
                    .focusRequester(focusRequester)
                    .focusable(true),
                data.drawableId,
                data.title,
                { callbacks.onCardDialogToggle(true, OnboardingCardType.TUTORIAL_CARD) },
            )
        }
    } else {
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.dimens.spacingL),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = pluralStringResource(R.plurals.coupons_count, count, count),
                modifier = Modifier.semantics { heading() },
                style = SaltTheme.typography.title,
            )
            // Receives showLearnMore, the onboarding data, the window type, the id, the wrapped
            // callbacks, the shared impression state and the focus requester. What it renders for
            // each of these is decided inside LearnMoreInline.
            LearnMoreInline(
                showLearnMore,
                data,
                type,
                uuid,
                callbacks,
                impressionState,
                focusRequester,
            )
        }
    }
}

@Composable
private fun CouponsNavigator(flow: SharedFlow<CouponsNavigationTarget>, navigator: Navigator, updateFragment: () -> Fragment) {
    // The constant key starts collection once, when this enters composition. It is not restarted
    // on recomposition, even if a different flow or navigator is passed later.
    LaunchedEffect("CouponsNavigator") {
        flow.collect { target ->
            navigator.navigate(updateFragment(), target)
        }
    }
}

@Composable
private fun PageViewReporter(onPageView: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the collection restarts only when the owner changes.
    // repeatOnLifecycle runs the block each time the owner reaches RESUMED. Going to the
    // background and coming back therefore reports a second page view. The onPageView captured at
    // launch keeps being used.
    LaunchedEffect("ReportPageView", owner) {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            onPageView()
        }
    }
}

@Composable
private fun buildCouponSemantics(coupon: Coupon): String = buildString {
    append(stringResource(R.string.coupon_description))
    append(". ")
    append(stringResource(R.string.coupon_discount_description, coupon.discount))
    append(". ")
    val expiryDate = coupon.expiryDate
    // When the expiry date is null, the expiry sentence and its separator are both left out, so
    // the title follows the discount directly.
    if (expiryDate != null) {
        append(stringResource(R.string.coupon_expiry_description, expiryDate))
        append(". ")
    }
    // With no labels the description ends in ". ", as for the preview's "Muffins" coupon, which
    // gives "…. Muffins. ".
    append(coupon.title).append(". ").append(coupon.labels.joinToString(", ") { label -> label.text })
}

/**
 * Mirrors the sizing the grid does itself. It takes the width left after horizontal content
 * padding, converts it and the item spacing to pixels, and asks GridCells.Adaptive(CouponBoxWidth)
 * for its cell sizes.
 */
private fun calculateCouponColumns(density: Density, contentPadding: PaddingValues, horizontalArrangement: Arrangement.HorizontalOrVertical, maxWidth: Dp): Int {
    // Start plus end padding equals left plus right in either direction, so fixing
    // LayoutDirection.Ltr does not change the sum. With CouponsSuccess's vertical-only padding the
    // sum is zero.
    val contentPaddingHorizontal = contentPadding.calculateStartPadding(LayoutDirection.Ltr) + contentPadding.calculateEndPadding(LayoutDirection.Ltr)
    val maxWidthPx = with(density) { (maxWidth - contentPaddingHorizontal).roundToPx() }
    val horizontalPx = with(density) { horizontalArrangement.spacing.roundToPx() }
    // The column count is the number of cell sizes the adaptive grid would produce for this width
    // and spacing.
    return with(GridCells.Adaptive(CouponBoxWidth)) { density.calculateCrossAxisCellSizes(maxWidthPx, horizontalPx) }.size
}

/**
 * Rebuilt on every recomposition of CouponsHeader. The step titles take 1, 2 and 3 as format
 * arguments, and each title is paired with its body text.
 */
@Composable
private fun getOnboardingData() = OnboardingData(
    drawableId = R.drawable.ic_coupon,
    title = stringResource(R.string.coupons_onboarding_title),
    body = stringResource(R.string.coupons_onboarding_body),
    steps = listOf(
        stringResource(R.string.coupons_onboarding_step_one_title, 1) to stringResource(R.string.coupons_onboarding_step_one_body),
        stringResource(R.string.coupons_onboarding_step_two_title, 2) to stringResource(R.string.coupons_onboarding_step_two_body),
        stringResource(R.string.coupons_onboarding_step_three_title, 3) to stringResource(R.string.coupons_onboarding_step_three_body),
    ),
    altTextClose = stringResource(R.string.coupons_onboarding_close_description),
    altTextImage = stringResource(R.string.coupons_onboarding_image_description),
)
