/*
 * Connects CheckoutWalkViewModel to the Compose screen and renders CheckoutWalkFragmentScreen
 * inside ProvideImpressionFastState, keyed by the page view id. It collects the view model's flows
 * as lifecycle-aware state and sends system back presses to the view model. It also starts the
 * handlers for navigation events, lifecycle events and the invalid-slot dialog. State flows one
 * way, from the view model's flows into the screen, and user actions flow back as references to
 * view model methods.
 */
package com.renmero.mobile.android.feature.cow.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkViewModel

@Composable
internal fun CheckoutWalkFragmentRoute(
    viewModel: CheckoutWalkViewModel = hiltViewModel(),
    callbacks: CheckoutWalkCallbacks,
    onBack: () -> Unit,
    hostFragment: () -> Fragment,
) {
    val walkState by viewModel.screenFlow.collectAsStateWithLifecycle()
    // pageViewId stays a State object rather than a delegated value, because
    // ProvideImpressionFastState receives the State itself while the screen gets only its current
    // value.
    val pageViewId = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()
    val basketState by viewModel.summaryStateFlow.collectAsStateWithLifecycle()
    val loadingProgress by viewModel.contentAlphaFlow.collectAsStateWithLifecycle()
    // isLoadingFlow needs an initial value here, so the page counts as loading until its first
    // emission instead of briefly showing content.
    val pageLoading by viewModel.isLoadingFlow.collectAsStateWithLifecycle(initialValue = true)

    // System back goes to the view model's onBackClicked, so the onBack parameter reaches only the
    // screen and is not called here for the system back gesture.
    BackHandler {
        viewModel.onBackClicked()
    }

    HandleCheckoutWalkEvents(
        viewEvent = viewModel.loadingFlow,
        navigationCallback = callbacks,
    )
    HandleLifecycleEventsKt.HandleLifecycleEvents(
        viewModel::refreshAndStartLoadingCartCheckoutWalk,
        viewModel::onResume,
        viewModel::stopLoadingCartCheckoutWalk,
        r.of(currentComposer),
        0,
    )
    // The child fragment manager is read through hostFragment each time the lambda runs, not
    // captured once, so it always comes from the fragment the lambda returns at that moment.
    HandleInvalidSlotDialogListenerKt.HandleInvalidSlotDialogListener(
        hostFragment,
        { hostFragment().childFragmentManager },
        viewModel::onDeliveryChangeClicked,
        r.of(currentComposer),
        0,
        0,
    )

    ProvideImpressionFastState(pageViewId) {
        CheckoutWalkFragmentScreen(
            walkState = walkState,
            basketState = basketState,
            pageLoading = pageLoading,
            onBack = onBack,
            pageViewId = pageViewId.value,
            loadingProgress = loadingProgress,
            productCardContract = viewModel.productCardDelegate,
            productCarouselComposable = viewModel.productCarousel,
            productViewMapper = viewModel.productUiMapper,
            onCheckoutButtonClickAction = viewModel::onCheckoutClicked,
            onPharmacyBadgeClickAction = viewModel::onPharmacyBadgeClicked,
            onContentBlockClickAction = viewModel::onContentBlockClicked,
            onSavingsInfoClickAction = viewModel::trackSavingsInfo,
            onSummaryLineIconClickAction = viewModel::onSmallOrderChargeClicked,
            onTitleAnimationFinishedAction = viewModel::resetContentAlpha,
            onFreeGiftAction = viewModel::handleFreeGiftAction,
            onSuccessShown = viewModel::onScreenLeft,
            hostFragment = hostFragment,
        )
    }
}
