/*
 * Holds the promo selector's state: the promotion groups as first received, the groups as the user
 * has edited them, a list of changed items and a loading flag. onPromotionsChanged has to run
 * first, because it stores the order reference and cart id that every analytics path reads; until
 * then those paths do nothing. Selection callbacks rewrite only the edited groups through
 * PromotionUpdater. showConfirmation compares edited against initial groups, submits any
 * difference through PromotionSubmitter and posts a PromotionSelectorResult. Analytics events are
 * not sent directly: each is handed to PageViewTracker as a listener that receives a page-view id
 * and builds the event.
 */
package com.renmero.mobile.android.feature.promoselector.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.promoselector.performancemonitoring.PromoSelectorPerformanceReporter
import com.renmero.mobile.android.lib.checkout.usecase.FeatureCheck
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData.PageViewData
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData.PromotionsAnalyticsData
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData.StandardAnalyticsData
import com.renmero.mobile.android.lib.promoselector.domain.analytics.PromoSelectorEventFactory
import com.renmero.mobile.android.lib.promoselector.domain.analytics.UserAction
import com.renmero.mobile.android.lib.promoselector.domain.usecase.PromotionDiffer
import com.renmero.mobile.android.lib.promoselector.domain.usecase.PromotionUpdater
import com.renmero.mobile.android.lib.promoselector.model.PromotionError
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModel
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorCallbacks
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorResult
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSubmitter
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorItemState
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorUiState
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements NotificationHandler by forwarding its members to notificationController, and also
 * calls that same object directly to clear notifications and add errors.
 */
@HiltViewModel
internal class PromoSelectorViewModel @Inject constructor(
    private val adjustToggleablePromotionGroupsSelection: PromotionUpdater,
    private val updateOrderPromotion: PromotionSubmitter,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val promotionSelectionMapper: PromoSelectorMapper,
    private val shouldFetchAllocatedPaymentChecks: FeatureCheck,
    private val resources: Resources,
    private val notificationController: NotificationHandler,
    private val promotionSelectorEventMapper: PromoSelectorEventFactory,
    private val appCoroutinesDispatchers: AppCoroutinesDispatchers,
    private val promotionSelectorMetricsHelper: PromoSelectorPerformanceReporter
) : BaseViewModel<PromotionSelectorUiState>(
    PromotionSelectorUiState()
), PromotionSelectorViewModel, PromotionSelectorCallbacks,
    NotificationHandler by notificationController {

    override fun onPromotionsChanged(
        promotionGroups: List<ToggleablePromotionGroup>,
        analyticsData: StandardAnalyticsData,
    ) {

        // These must be set before trackOrderView and syncPromotionGroups run, since both read
        // orderReference and skip all work while it is null; basketId becomes the cartId of every
        // PageViewData.
        orderReference = analyticsData.orderReference
        basketId = analyticsData.cartId
        trackOrderView()
        // Launches on the io dispatcher and returns at once, so its tap events may be registered
        // after the state update below.
        syncPromotionGroups(
            promotionGroups = promotionGroups,
        )
        refreshNotifications()
        // withPromotionGroups ignores the previous state, so promotionsChanged and isLoading
        // return to their defaults and initial and current groups start out equal, making the diff
        // in showConfirmation empty until the user toggles something.
        updateState { state ->
            state.withPromotionGroups(promotionGroups)
        }
    }

    /**
     * Clearing runs in a coroutine, so notifications are removed after this function has returned.
     */
    fun refreshNotifications() {
        viewModelScope.launch {
            notificationController.clear()
        }
    }

    fun handleUserAction(userAction: UserAction) {
        // Only acts once onPromotionsChanged has stored an order reference.
        orderReference?.let {
            // State is read now, not inside the listener, so the event reports values as they were
            // when the action happened. Example: group A has preapplied [p1] and a subgroup [p2,
            // p3], group B a subgroup [p4]; allPromotions is p1, p2, p3, p4, and unavailable
            // promotions are never included.
            val promotionsChanged = state.value.promotionsChanged
            val promotionGroups = state.value.promotionGroups
            val allPromotions: List<ToggleablePromotion> = promotionGroups.flatMap { group ->
                group.preappliedPromotions + group.availablePromotionSubgroups.flatMap { subgroup -> subgroup.promotions }
            }
            // buildSaveEvent later reports only the ids of these, dropping any that are null.
            val selectedPromotions = allPromotions.filter { promotion -> promotion.isSelected }
            pageViewEventReporterHelper.setEventListener { pageViewId ->
                buildSaveEvent(
                    orderReference = it,
                    promotionsChanged = promotionsChanged,
                    userAction = userAction,
                    selectedPromotions = selectedPromotions,
                    pageViewId = pageViewId,
                )
            }
        }
    }

    /**
     * Builds a promo tap event whether or not the promotion is selected; the group supplies the
     * type and the index.
     */
    fun trackPromotionSelected(
        promotion: ToggleablePromotion,
        group: ToggleablePromotionGroup,
        isMultipleChoice: Boolean,
        orderReference: String,
    ) {
        val promotionsAnalyticsData = PromotionsAnalyticsData(
            promotion = promotion,
            promotionType = group.type,
            isMultipleChoice = isMultipleChoice,
            toggleablePromotionGroupIndex = group.index,
        )
        pageViewEventReporterHelper.setEventListener { pageViewId ->
            buildPromotionEvent(
                orderReference = orderReference,
                promotionsAnalyticsData = promotionsAnalyticsData,
                pageViewId = pageViewId,
            )
        }
    }

    // Tracks every promotion that has an id, first per subgroup, then the preapplied and unavailable ones.
    fun syncPromotionGroups(
        promotionGroups: List<ToggleablePromotionGroup>,
    ) {
        // orderReference is read inside the coroutine, so a null value skips all tracking.
        viewModelScope.launch(appCoroutinesDispatchers.io) {
            orderReference?.let { orderReference ->
                promotionGroups.forEach { promotionGroup ->
                    val promotionSubgroups = promotionGroup.availablePromotionSubgroups
                    val preappliedPromotions = promotionGroup.preappliedPromotions
                    val unavailablePromotions = promotionGroup.unavailablePromotions
                    // Subgroup promotions carry their subgroup's isMultipleChoice flag, while
                    // preapplied and unavailable ones are always reported with false. Example: a
                    // subgroup of two promotions, one with a null id, plus one preapplied
                    // promotion with an id, gives two calls.
                    promotionSubgroups.forEach { promotionSubgroup ->
                        promotionSubgroup.promotions
                            .filter { it.id != null }
                            .forEach { promotion ->
                                trackPromotionSelected(
                                    promotion = promotion,
                                    group = promotionGroup,
                                    isMultipleChoice = promotionSubgroup.isMultipleChoice,
                                    orderReference = orderReference,
                                )
                            }
                    }

                    (preappliedPromotions + unavailablePromotions)
                        .filter { it.id != null }
                        .forEach { promotion ->
                            trackPromotionSelected(
                                promotion = promotion,
                                group = promotionGroup,
                                isMultipleChoice = false,
                                orderReference = orderReference,
                            )
                        }
                }
            }
        }
    }

    /**
     * Returns the launched Job; the snackbar is added asynchronously.
     */
    fun showErrorSnackbar(text: String) = viewModelScope.launch {
        notificationController.addNotification(
            status = NotificationStatus.ERROR,
            text = text,
        )
    }

    /**
     * Only the edited groups change; initialPromotionGroups stays untouched so showConfirmation
     * can still diff against it.
     */
    override fun onPromotionSelectedCallback(
        type: PromotionType,
        index: Int,
        promotion: ToggleablePromotion,
    ) {
        updateState { state ->
            state.adjustPromotionSelection(
                groupType = type,
                groupIndex = index,
                promotion = promotion,
            )
        }
    }

    override fun showConfirmation(
        paymentCheckId: String?,
        startReloadingCheckoutSummary: () -> Unit,
        endReloadingCheckoutSummary: () -> Unit,
    ) {
        viewModelScope.launch {
            val initialPromotionGroups = state.value.initialPromotionGroups
            val currentPromotionGroups = state.value.promotionGroups
            // Each change is a PromotionSelectorItemState whose promotion carries its new
            // isSelected value.
            val changes = PromotionDiffer.collectChanges(
                oldList = initialPromotionGroups,
                newList = currentPromotionGroups,
            )

            // With no changes the Save action is still recorded and the result is Cancelled, with
            // no submission, no loading state and no reload callbacks.
            if (changes.isEmpty()) {
                handleUserAction(UserAction.Save)
                refreshNotifications()
                postAction(PromotionSelectorResult.Cancelled)
                return@launch
            }

            startReloadingCheckoutSummary()
            // promotionsChanged is stored so that, after success, the Save event flags changes and
            // the posted result lists the changed promotions.
            updateState { state ->
                state.copy(
                    promotionsChanged = changes,
                    isLoading = true,
                )
            }
            // Read once and reused both as the submission's page view and as the result's
            // analyticSourceId.
            val pageViewId = pageViewEventReporterHelper.currentPageViewId
            val promoItems = promotionSelectionMapper.toPromoItems(currentPromotionGroups)
            // The same flag is passed as applyMultiPayment to the submission and as
            // fetchAllocatedPaymentChecks in the result.
            val applyMulti = shouldFetchAllocatedPaymentChecks.isFeatureEnabled(
                paymentCheckId,
                false,
            )
            // Example: three changes, two now selected and one not, report 2 added and 1 removed.
            val totalAddedPromotions = changes.count { it.promotion.isSelected }
            val totalRemovedPromotions = changes.count { !it.promotion.isSelected }
            promotionSelectorMetricsHelper.reportSelectionChanges(
                totalAddedPromotions,
                totalRemovedPromotions,
            )

            val result = updateOrderPromotion.submitPromotions(
                pageViewId = pageViewId,
                promotionGroups = promoItems,
                checkId = paymentCheckId,
                applyMultiPayment = applyMulti
            )
            // handleUserAction runs before promotionsChanged is reset, so the confirm event sees a
            // non-empty list; the result also reads that list before it is cleared.
            if (result is Result.Success) {
                promotionSelectorMetricsHelper.reportSuccess()
                handleUserAction(UserAction.Save)
                postAction(
                    PromotionSelectorResult.PromotionsApplied(
                        analyticSourceId = pageViewId,
                        paymentCheckId = paymentCheckId,
                        fetchAllocatedPaymentChecks = applyMulti,
                        promotions = state.value.promotionsChanged.map { it.promotion },
                    )
                )
                // initialPromotionGroups is not replaced here.
                updateState { state ->
                    state.copy(
                        promotionsChanged = emptyList(),
                        isLoading = false,
                    )
                }
            }
            if (result is Result.Failure) {
                // The failure's error is cast to PromotionError to reach its throwable for
                // reporting.
                val error = result.error as PromotionError
                promotionSelectorMetricsHelper.reportError(
                    "Failed to update order promotions",
                    error.throwable,
                )
                // promotionsChanged is kept; only the loading flag and the reload callback are
                // undone before the error text is shown.
                updateState { state ->
                    state.copy(isLoading = false)
                }
                endReloadingCheckoutSummary()
                showErrorSnackbar(text = resources.getString(ResourceIds.promotionsUpdateError))
            }
        }
    }

    /**
     * Records the given action and posts Cancelled without submitting; edited groups are left in
     * state.
     */
    override fun trackEvent(userAction: UserAction) {
        updateState(::clearSelection)
        handleUserAction(userAction = userAction)
        postAction(PromotionSelectorResult.Cancelled)
    }

    /**
     * Changes nothing but isLoading.
     */
    private fun clearSelection(state: PromotionSelectorUiState) = state.copy(
        isLoading = false
    )

    /**
     * Builds a fresh state from the groups alone; the receiver's fields are not carried over.
     */
    private fun PromotionSelectorUiState.withPromotionGroups(
        promotionGroups: List<ToggleablePromotionGroup>
    ) = PromotionSelectorUiState(
        initialPromotionGroups = promotionGroups,
        promotionGroups = promotionGroups
    )

    /**
     * cartId is basketId, which is set together with orderReference in onPromotionsChanged.
     */
    private fun buildPromotionEvent(
        orderReference: String,
        promotionsAnalyticsData: PromotionsAnalyticsData,
        pageViewId: UUID
    ) = promotionSelectorEventMapper.promoTapEvent(
        PageViewData(
            orderReference = orderReference,
            cartId = basketId,
            pageViewId = pageViewId
        ),
        promotionsAnalyticsData
    )

    /**
     * The promotion's id, which may be null, is what the updater matches within groups of the
     * given type and index.
     */
    private fun PromotionSelectorUiState.adjustPromotionSelection(
        groupType: PromotionType,
        groupIndex: Int,
        promotion: ToggleablePromotion,
    ): PromotionSelectorUiState {
        val updatedPromotionGroups = adjustToggleablePromotionGroupsSelection.updateSectionsOfType(
            list = promotionGroups,
            type = groupType,
            i = groupIndex,
            promotionId = promotion.id,
        )
        return copy(promotionGroups = updatedPromotionGroups)
    }

    /**
     * Used by trackOrderView, so the order view is reported through promoDismissEvent.
     */
    private fun buildPageViewEvent(
        orderReference: String,
        pageViewId: UUID,
    ) = promotionSelectorEventMapper.promoDismissEvent(
        PageViewData(
            orderReference = orderReference,
            cartId = basketId,
            pageViewId = pageViewId,
        )
    )

    /**
     * The event gets a has-changes flag from promotionsChanged and the non-null ids of the
     * selected promotions.
     */
    private fun buildSaveEvent(
        orderReference: String,
        promotionsChanged: List<PromotionSelectorItemState>,
        userAction: UserAction,
        selectedPromotions: List<ToggleablePromotion>,
        pageViewId: UUID
    ) = promotionSelectorEventMapper.promoConfirmEvent(
        PageViewData(
            orderReference = orderReference,
            cartId = basketId,
            pageViewId = pageViewId
        ),
        promotionsChanged.isNotEmpty(),
        userAction,
        selectedPromotions.mapNotNull { it.id }
    )

    /**
     * Registers the order-view event only when an order reference is known.
     */
    private fun trackOrderView() {
        orderReference?.let {
            pageViewEventReporterHelper.setEventListener { pageViewId ->
                buildPageViewEvent(
                    orderReference = it,
                    pageViewId = pageViewId
                )
            }
        }
    }

    /**
     * Both stay null until onPromotionsChanged; every tracking path checks orderReference before
     * building events.
     */
    private var orderReference: String? = null
    private var basketId: String? = null
}
