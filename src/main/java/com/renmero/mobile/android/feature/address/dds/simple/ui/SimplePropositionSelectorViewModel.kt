/*
 * Exposes the simple proposition selector's UI state and records its analytics. On creation it
 * starts two coroutines: one maps each active-proposition emission into state, falling back to
 * Idle on null, and one runs a single data refresh that sets Error on failure. Click and hide
 * handlers flip the selector's visibility only while the state is Success. Impressions are tagged
 * with the latest page-view id for the injected pageId, and each distinct one is sent once.
 */
package com.renmero.mobile.android.feature.address.dds.simple.ui

import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.dds.simple.SimplePropositionSelectorImpressionEvent
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionChangesUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimplePropositionSelectorImpressionInfo
import com.renmero.mobile.android.lib.address.dds.simple.ui.SimplePropositionSelectorState
import com.renmero.mobile.android.lib.address.dds.simple.ui.mapper.SimpleUiMapper
import com.renmero.mobile.android.lib.address.domain.analytics.AddressScreenTracker
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.UUID
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class SimplePropositionSelectorViewModel @AssistedInject constructor(
    @Assisted private val pageId: PageId,
    private val analyticsManager: EventIdProvider,
    private val ddsAnalyticsReporter: AddressScreenTracker,
    private val observeActiveProposition: PropositionChangesUseCase,
    private val simplePropositionSelectorPresentationMapper: SimpleUiMapper,
    private val refreshPropositionSelectorData: PropositionsUseCase,
    pageViewEventReporterHelper: PageViewTracker,
) : BaseViewModel<SimplePropositionSelectorState>(SimplePropositionSelectorState.Idle) {

    /**
     * The assisted factory lets the caller pass the pageId at creation, while the other
     * constructor dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(pageId: PageId): SimplePropositionSelectorViewModel
    }

    // Id of the latest page view reported for this view model's page.
    private val currentPageViewId: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .filter { pageViewInfo -> pageViewInfo.pageId == pageId }
        .map { it.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Impressions already reported, so each one is sent only once.
    private val sentImpressions = HashSet<SimplePropositionSelectorImpressionEvent>()

    /**
     * Both calls only launch coroutines in viewModelScope, so construction does not wait for data,
     * and the work is cancelled when the view model is cleared.
     */
    init {
        observePropositionChanges()
        refreshPropositions()
    }

    private fun observePropositionChanges() {
        viewModelScope.launch {
            // Each non-null emission goes to the mapper together with the current state, so the
            // mapper can merge the new data into it.
            observeActiveProposition()
                .collect { dataOrNull ->
                    dataOrNull?.let { data ->
                        updateState { simplePropositionSelectorPresentationMapper.applyPropositionState(it, data) }
                    } ?: updateState { SimplePropositionSelectorState.Idle }
                }
        }
    }

    /**
     * This runs once, from init.
     */
    private fun refreshPropositions() {
        viewModelScope.launch {
            when (val result = refreshPropositionSelectorData()) {
                is Result.Success -> AddressMetrics.onPropositionSelectorRefreshed()
                is Result.Failure -> {
                    Timber.e(result.error, "Failed to refresh proposition selector")
                    // The observer in observePropositionChanges writes the same state, so its next
                    // emission replaces this Error.
                    updateState { SimplePropositionSelectorState.Error }
                }
            }
        }
    }

    /**
     * The click is tracked in every state, but visibility changes only in Success; a click while
     * Idle or Error leaves the state as it was.
     */
    fun onPropositionBoxClicked() {
        ddsAnalyticsReporter.trackScreen(TriggerUserAction.HOMEPAGE_BOX_CLICKED)
        updateState {
            (state.value as? SimplePropositionSelectorState.Success)?.copy(showPropositionSelector = true)
                ?: state.value
        }
    }

    fun hidePropositionSelector() {
        updateState {
            (state.value as? SimplePropositionSelectorState.Success)?.copy(showPropositionSelector = false)
                ?: state.value
        }
    }

    fun trackImpression(impressionInfo: SimplePropositionSelectorImpressionInfo) {
        // Impressions that arrive before any page view for this pageId has been seen are dropped,
        // not queued.
        val pageViewId = currentPageViewId.value ?: return
        val event = SimplePropositionSelectorImpressionEvent(
            pageViewId = pageViewId,
            deliveryOption = impressionInfo.deliveryOption,
            isTemporary = impressionInfo.isTemporary,
            propositionId = impressionInfo.propositionId,
            propositionName = impressionInfo.propositionName,
        )

        // HashSet.add returns false when an equal event is already stored, so createEventId runs
        // at most once for each distinct event. The set is never cleared while the view model
        // lives.
        if (sentImpressions.add(event)) {
            analyticsManager.createEventId(event)
        }
    }
}
