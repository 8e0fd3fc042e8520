package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import com.renmero.mobile.android.feature.home.domain.usecase.ObserveHomeSettingsUseCase
import com.renmero.mobile.android.lib.basket.analytics.event.FailedPaymentsWarningAlertClickedEvent
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import java.util.UUID

@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel {

    internal object EventFactory {
        fun createEvent(uuid: UUID) = FailedPaymentsWarningAlertClickedEvent(uuid)
    }

    internal class EventUuidEmitter(
        private val downstream: FlowCollector<UUID>,
    ) : FlowCollector<PageViewIdRecord> {
        override suspend fun emit(value: PageViewIdRecord) {
            // Only the id goes downstream. The pageId is discarded.
            downstream.emit(value.id)
        }
    }

    internal class HomePageFilteringFlow(
        private val source: Flow<PageViewIdRecord>,
    ) : Flow<PageViewIdRecord> {
        override suspend fun collect(collector: FlowCollector<PageViewIdRecord>) {
            source.collect(HomePageFilter(collector))
        }

        private class HomePageFilter(
            private val downstream: FlowCollector<PageViewIdRecord>,
        ) : FlowCollector<PageViewIdRecord> {
            override suspend fun emit(value: PageViewIdRecord) {
                // Records for any other page are dropped without an emission.
                if (value.pageId == PageId.HOMEPAGE) {
                    downstream.emit(value)
                }
            }
        }
    }

    class BasketUseCaseAdapter(
        private val filterItemsUseCase: FilterItemsUseCase,
    ) {
        fun invokeUseCase(items: List<Any>): List<Any> =
            filterItemsUseCase(items)
    }

    private inner class RefreshJobOp {
        suspend fun run() {
            loadLegalFooterSuspend()
        }
    }

    private inner class InitialLoadJob {
        suspend fun run() {
            loadComponentisedAreaSuspend()
        }
    }

    private inner class ForenameObserver(
        private val observeForename: ObserveHomeSettingsUseCase,
    ) {
        suspend operator fun invoke() {
            // This suspends for as long as the settings flow stays active, so invoke only returns
            // once that flow completes.
            observeForename
                .observe()
                .collect(ForenameUpdater())
        }

        private inner class ForenameUpdater : FlowCollector<String> {
            override suspend fun emit(value: String) {
                updateForename(value)
            }

            private suspend fun updateForename(forename: String) {
                // update retries the lambda if the state changed concurrently, so the lambda must
                // stay free of side effects.
                getMutableState().update { state ->
                    state.copy(forename = forename)
                }
            }
        }
    }

    // Emits a single null while the carousel countdown experiment is disabled.
    private inner class CountdownFlowSelector {
        suspend fun transformCountdown(collector: FlowCollector<Any?>,
                                       featureFlagsStatus: FeatureFlagsStatus) {
            collector.emitAll(
                if (!featureFlags.isEnabled(FeatureFlag.EXPERIMENT_HOME_PAGE_CAROUSEL_COUNTDOWN)) {
                    flowOf(null)
                } else {
                    // Every state emission maps to a countdown id, but distinctUntilChanged keeps
                    // a repeat id from restarting the countdown. transformLatest cancels the
                    // running countdown collection as soon as a different id arrives.
                    ForenameMappingFlow(state)
                        .distinctUntilChanged()
                        .transformLatest<String, Any?> { forename ->
                            ForenameFlowMapper().transformForename(this, forename)
                        }
                }
            )
        }
    }

    private inner class ForenameMappingFlow(
        private val source: Flow<HomeUiState>,
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(ForenameMapper(collector))
        }

        private inner class ForenameMapper(
            private val downstream: FlowCollector<String>,
        ) : FlowCollector<HomeUiState> {
            override suspend fun emit(value: HomeUiState) {
                // This emits on every state change, even when the id is the same. Duplicates are
                // removed further downstream.
                downstream.emit(value.carouselCountdownId(config.countdownConfig()))
            }
        }
    }

    private inner class ForenameFlowMapper {
        suspend fun transformForename(
            collector: FlowCollector<Any?>,
            forename: String,
        ) {
            // emitAll suspends here until the countdown flow completes or transformLatest cancels
            // it.
            collector.emitAll(observeCountdown(forename))
        }
    }
}
