package com.renmero.mobile.android.feature.cow.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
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
    // Kept as a State rather than delegated, so ProvideImpressionFastState receives the holder
    // itself while the screen reads its current value.
    val pageViewId = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()
    val basketState by viewModel.summaryStateFlow.collectAsStateWithLifecycle()
    val loadingProgress by viewModel.loadingFlow.collectAsStateWithLifecycle()
    // pageFlow needs an initial value here, so the page counts as loading until its first emission
    // instead of briefly showing content.
    val pageLoading by viewModel.pageFlow.collectAsStateWithLifecycle(initialValue = true)

    // System back is sent to the view model rather than straight to onBack.
    BackHandler {
        viewModel.onBackClicked()
    }

    HandleCheckoutWalkEvents(
        viewEvent = viewModel.quantityFlow,
        navigationCallback = callbacks,
    )
    // The active group is observed only between start and stop, so nothing is collected while the
    // screen is stopped.
    HandleLifecycleEvents(
        onStart = viewModel::observeActiveGroup,
        onResume = viewModel::onPageActive,
        onStop = viewModel::stopActiveGroupObservation,
    )
    HandleInvalidSlotDialogListener(
        hostFragment = hostFragment,
        childFragmentManager = { hostFragment().childFragmentManager },
        onDeliveryChangeClicked = viewModel::onChangeDeliveryClick,
    )

    ProvideImpressionFastState(pageViewId) {
        CheckoutWalkFragmentScreen(
            walkState = walkState,
            basketState = basketState,
            pageLoading = pageLoading,
            onBack = onBack,
            pageViewId = pageViewId.value,
            loadingProgress = loadingProgress,
            productCardContract = viewModel.productCard,
            productCarouselComposable = viewModel.productCarousel,
            productViewMapper = viewModel.productUiMapper,
            onCheckoutButtonClickAction = viewModel::onCheckoutButtonClicked,
            onPharmacyBadgeClickAction = viewModel::onPharmacyBadgeClick,
            onContentBlockClickAction = viewModel::onContentBlockClick,
            onSavingsInfoClickAction = viewModel::onSavingsInfoClicked,
            onSummaryLineIconClickAction = viewModel::onSummaryLineIconClicked,
            onTitleAnimationFinishedAction = viewModel::onTitleAnimationFinished,
            onFreeGiftAction = viewModel::handleFreeGiftAction,
            onSuccessShown = viewModel::onSuccessShown,
            hostFragment = hostFragment,
        )
    }
}
