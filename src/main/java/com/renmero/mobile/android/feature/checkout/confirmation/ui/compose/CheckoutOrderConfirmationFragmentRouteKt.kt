package com.renmero.mobile.android.feature.checkout.confirmation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationScreen
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.CheckoutConfirmationViewModel
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.ConfirmationAction
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsScreenRenderer
import com.renmero.mobile.android.lib.rokt.RoktPlacement

@Composable
fun CheckoutOrderConfirmationFragmentRoute(
    navigationCallback: ConfirmationCallbacks,
    orderDetailsRenderer: OrderDetailsScreenRenderer,
    viewModel: CheckoutConfirmationViewModel,
    isNotificationsPermissionGranted: Boolean,
    roktPlacement: RoktPlacement
) {

        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so no
        // updates arrive while the screen is in the background.
        val state = viewModel.getState().collectAsStateWithLifecycle()

        val eventState = viewModel.getActions().collectAsStateWithLifecycle()
        val unwrapEvents: EventState<ConfirmationAction?> = unwrapEvents(eventState)

        val pageViewIdState = viewModel.getPageViewIdState().collectAsStateWithLifecycle()

        // Keyed on Unit, so this runs once when the route enters composition, not on each
        // recomposition or resume.
        LaunchedEffect(Unit) {
                viewModel.stopPlaceOrderTrace()
                viewModel.initUserPrompts(isNotificationsPermissionGranted)
        }

         // Runs on every ON_RESUME, including a return from the background, so the page view is
         // tracked again each time.
         LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                onScreenResumed(viewModel)
        }

        // Restarts whenever a new EventState value arrives. The body reads the current value
        // rather than the captured key, and getContentIfNotHandled is what gates whether an event
        // is passed on.
        LaunchedEffect(unwrapEvents) {
            val it = unwrapEventsState(eventState)
            val event = it.getContentIfNotHandled()

            when (event) {
                    is ConfirmationAction.StartOrderEdit -> {
                        navigationCallback.onFeedbackToggled(event.isSeasonalSlot)
                    }
                    is ConfirmationAction.BannerClicked -> navigationCallback.onAdvertisementActionClicked(event.bannerAction)
                    is ConfirmationAction.ShowSavingsInfoWebPage -> navigationCallback.onMessageShown(event.url)
                    is ConfirmationAction.LaunchDeeplink -> navigationCallback.onLinkClicked(event.uri, event.extraParams)
                    is ConfirmationAction.NavigateToOrderDetails -> navigationCallback.onOrderSelected(event.orderReference)
                    ConfirmationAction.Dismiss -> navigationCallback.onDismissed()
                    ConfirmationAction.Retry -> navigationCallback.onRetryClicked()
                    // A null event does nothing, so a restart without new content causes no
                    // navigation.
                    null -> {}
            }
        }

        // The page view id is passed to descendants for impression tracking through
        // ProvideImpressionFastState.
        ProvideImpressionFastState(
                fastState = pageViewIdState,
                content =  {

                    OspThemeContent {

                        val unwrapUiState: ConfirmationState = unwrapUiState(state)

                        CheckoutOrderConfirmationScreen(
                            state = unwrapUiState,
                            onEditOrderRequested = viewModel::onEditOrderClicked,
                            onEditOrderDialogDismissed = { navigationCallback.onFeedbackToggled(false) },
                            onGoToOrderDetailsClicked = viewModel::onNavigateToOrderDetailsClicked,
                            onSummaryExpanded = viewModel::reportSummaryExpanded,
                            onSummaryCollapsed = viewModel::reportSummaryCollapsed,
                            onOrderItemsExpandedChanged = viewModel::onExpandOrderItemsClicked,
                            onDismiss = navigationCallback::onBackClicked,
                            onOrderReferenceLongClicked = viewModel::onOrderReferenceLongClick,
                            onAdvertisementBannerClicked = viewModel::onAdBannerClicked,
                            onAdvertisementBannerShown = viewModel::recordImageImpression,
                            onHorizontalBannerShown = viewModel::onHorizontalBannerStateUpdate,
                            onSavingsInfoClicked = viewModel::onSavingsInfoClicked,
                            onGoToOrdersClicked = viewModel::onNavigateToOrderDetailsClicked,
                            onContentBlockClicked = viewModel::onContentBlockClick,
                            onVerifyAgeClicked = viewModel::onConfirmAgeClicked,
                            )

                        // Reads the same state in the same composition as the screen above, so the
                        // overlay and dialog match what the screen shows.
                        val it: ConfirmationState = unwrapUiState(state)

                            when (it) {
                                    is ConfirmationState.Success -> {
                                        val roktPlacementModel = it.roktPlacementModel
                                        // A null placement model renders no Rokt overlay.
                                        if (roktPlacementModel != null) {
                                            with(roktPlacement) { roktPlacementModel.renderOverlayPlacement() }
                                        }
                                        val editOrderDialogUiModel = it.editOrderDialogUiModel
                                        // The edit-order dialog is rendered only while the Success
                                        // state holds a dialog model. Other states show neither it
                                        // nor the overlay.
                                        if (editOrderDialogUiModel != null) {
                                            orderDetailsRenderer.renderScreen(
                                                    params = editOrderDialogUiModel,
                                                    onDeliveryDetailsChangeRequested = viewModel::onEditOrderDialogContinue,
                                                    onDeliveryNotAFitRequested = viewModel::onEditOrderDialogCancel,
                                            )
                                        }

                                    }
                                    else -> {}
                            }
                    }

                }
        )

}

private fun unwrapUiState(state: State<ConfirmationState>) = state.value

private fun unwrapEvents(state: State<EventState<ConfirmationAction?>>) = state.value

private fun unwrapEventsState(state: State<EventState<ConfirmationAction?>>) = state.value

private fun onScreenResumed(viewModel: CheckoutConfirmationViewModel) {
    viewModel.trackPageView()
    viewModel.onOrderIdShown()
}
