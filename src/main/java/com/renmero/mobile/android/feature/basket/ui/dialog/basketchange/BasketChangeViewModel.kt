/*
 * Drives the basket-change bottom sheet, whose state stays null until showBasketChangeProposition
 * maps a Basket into it. From construction it also watches the age-verification flow and toggles
 * blur on age-restricted items. onRetry applies the destination slot, then refreshes proposition
 * data, and either posts Confirm or shows an error notification. Dismiss and back each send one
 * close analytics event and post their own action. Notification calls are delegated to the
 * injected handler.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.feature.basket.ui.dialog.basketchange.mapper.BasketChangeMapper
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalytics
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalyticsReporter
import com.renmero.mobile.android.lib.basket.analytics.BasketModalTrigger
import com.renmero.mobile.android.lib.basket.domain.model.Basket
import com.renmero.mobile.android.lib.basket.domain.usecase.UpdateSlotUseCase
import com.renmero.mobile.android.lib.order.analytics.ItemWindowAnalytics
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
internal class BasketChangeViewModel @Inject constructor(
    private val refreshPropositionSelectorData: PropositionsUseCase,
    private val applyCartProposition: UpdateSlotUseCase,
    private val markAlcoholAgeVerified: ActionUseCase,
    private val isAlcoholAgeVerified: FlowUseCase,
    private val basketChangePresentationMapper: BasketChangeMapper,
    private val orderItemsAnalyticsMapper: ItemWindowAnalytics,
    private val basketChangeModalEventReporter: BasketAnalyticsReporter,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val resources: Resources,
    private val notificationController: NotificationHandler,
) : BaseViewModel<BasketChangeBottomSheetViewState?>(null), BasketChangeCallbacks,
    NotificationHandler by notificationController {
    init {
        // Collection starts before any state exists, and updateState lambdas return null while the
        // state is null, so early emissions change nothing.
        observeAlcoholAgeVerified()
    }

    private fun observeAlcoholAgeVerified() {
        viewModelScope.launch {
            // A verified value of true sets blur to false, and false sets it to true.
            val collector = FlowCollector<Boolean> { selectedRestriction ->
                updateState { it?.applyAgeRestrictionBlur(blur = !selectedRestriction) }
            }

            isAlcoholAgeVerified().collect(collector)
        }
    }

    /**
     * This only marks the user as verified; any blur change arrives through the flow collected in
     * observeAlcoholAgeVerified.
     */
    override fun onConfirm() {
        viewModelScope.launch {
            markAlcoholAgeVerified.execute()
        }
    }

    /**
     * Loading is set before the coroutine starts, so the sheet shows progress at once. Each path
     * below clears it again, on success or on failure.
     */
    override fun onRetry() {
        updateState { it?.copy(isLoading = true) }
        viewModelScope.launch {
            val originProposition = currentState()?.originProposition?.cartProposition
            val destinationProposition = currentState()?.destinationProposition?.cartProposition

            // Apply the cart proposition, then refresh the proposition selector data
            @Suppress("UNCHECKED_CAST")
            val result = when (
                val applyResult = applyCartProposition.execute(
                    destinationProposition?.cartPropositionId.toString(),
                    originProposition?.cartPropositionId,
                ) as Result<Unit, Throwable>
            ) {
                is Result.Success -> when (val refreshResult = refreshPropositionSelectorData()) {
                    is Result.Success -> {
                        AddressMetrics.trackPropositionSelected()
                        updateState { it?.copy(isLoading = false) }
                        trackPageEvent(BasketModalTrigger.CONFIRM)
                        postAction(BasketChangeAction.Confirm)
                        Unit.toSuccess()
                    }
                    is Result.Failure -> refreshResult
                }
                is Result.Failure -> applyResult
            }

            // Both failure kinds end here: the error is logged, loading is cleared and an error
            // notification is added. No action is posted, so the sheet stays open.
            if (result is Result.Failure) {
                Timber.e(result.error, "Failed to apply cart proposition")
                updateState { it?.copy(isLoading = false) }
                showErrorNotification()
            }
        }
    }

    override fun onDismiss() {
        trackPageEvent(BasketModalTrigger.CLOSE)
        postAction(BasketChangeAction.Close)
    }

    override fun onBackPressed() {
        trackPageEvent(BasketModalTrigger.CLOSE)
        postAction(BasketChangeAction.Back)
    }

    /**
     * Every id is turned into text, so a null state or a null field is sent as "null" rather than
     * left out.
     */
    fun trackPageEvent(trigger: BasketModalTrigger) {
        val originData = currentState()?.originProposition
        val destinationData = currentState()?.destinationProposition
        basketChangeModalEventReporter.trackPageEvent(
            originData?.propositionId.toString(),
            originData?.regionId.toString(),
            destinationData?.propositionId.toString(),
            destinationData?.regionId.toString(),
            trigger,
        )
    }

    /**
     * The mapped state replaces the whole current state. The mapper is told only whether the
     * trigger is DDS.
     */
    fun showBasketChangeProposition(
        basketChangeProposition: Basket,
        trigger: BasketAnalytics,
    ) {
        updateState {
            basketChangePresentationMapper.mapChange(basketChangeProposition, trigger == BasketAnalytics.DDS)
        }
        trackBasketChangeModalShown(basketChangeProposition, trigger)
    }

    fun trackBasketChangeModalShown(
        basketChangeProposition: Basket,
        trigger: BasketAnalytics,
    ) {
        // Counts are summed quantities, not line counts: lines of 2 and 3 report 5. A missing
        // current (origin) basket reports 0 and sets the flag to true.
        val originProposition = basketChangeProposition.originProposition
        val destinationProposition = basketChangeProposition.destinationProposition
        // Both sides report the ids from originPropositionId and regionId of their own
        // proposition.
        basketChangeModalEventReporter.trackEventWithLabel(
            originProposition.originPropositionId,
            originProposition.regionId,
            basketChangeProposition.originCartProposition?.items?.sumOf { it.quantity } ?: 0,
            basketChangeProposition.originCartProposition == null,
            destinationProposition.originPropositionId,
            destinationProposition.regionId,
            basketChangeProposition.destinationCartProposition.items.sumOf { it.quantity },
            trigger,
        )
    }

    override fun clear() {
        // This is overridden explicitly, so clearing goes straight to the injected notification
        // controller.
        notificationController.clear()
    }

    override fun setProgressVisible(expanded: Boolean) {
        // Registers a listener that builds an item-window event from the parent page-view id the
        // tracker supplies, using the expanded flag captured at the time of this call.
        pageViewEventReporterHelper.setEventListener { createPageViewId(expanded, it) }
    }

    private fun showErrorNotification() {
        addNotification(
            NotificationStatus.ERROR,
            resources.getString(ResourceIds.basketChangeErrorMessage),
        )
    }

    private fun createPageViewId(isVisible: Boolean, parentPageViewId: UUID): AnalyticsEvent {
        return orderItemsAnalyticsMapper.createItemWindowEvent(
            parentPageViewId,
            isVisible,
        )
    }
}
