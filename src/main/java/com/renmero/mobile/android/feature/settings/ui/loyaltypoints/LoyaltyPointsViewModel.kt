/*
 * Drives the loyalty points screen: on construction it fetches the loyalty balance and starts
 * listening for content blocks, merging both into one UI state flow. One-shot deep link events go
 * out separately through urlState, wrapped in EventState. Loyalty page view ids taken from the
 * tracker's event flow serve two jobs: marking content blocks as viewed and tagging content block
 * link launches. Load failures surface as error notifications through the delegated
 * NotificationHandler and close the performance span with the error.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R as MyAccountStringsR
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.AccountLoyaltyBalance
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.LoyaltyBalanceSpan
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyRefreshUseCase
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.Objects
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class LoyaltyPointsViewModel @Inject constructor(
    private val fetchLoyalty: LoyaltyRefreshUseCase,
    private val loyaltyFormatter: LoyaltyStringFormatter,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val notificationsObservable: NotificationHandler,
    private val resources: Resources,
    private val perfMonitor: PerformanceMonitor,
    val uriHandler: DeepLinkLauncher,
) : ViewModel(),
    NotificationHandler by notificationsObservable {

    /**
     * Single source of screen state; every writer uses update with copy, so the balance, manage
     * URL and content block fields written by separate coroutines do not overwrite each other.
     */
    private val mutableUiState = MutableStateFlow(LoyaltyPointsViewState())

    /**
     * Holds EventState(null) until a navigation is requested; each open call replaces it with a
     * new event.
     */
    private val mutableUrlState = MutableStateFlow<EventState<LoyaltyPointsEvent?>>(EventState(null))

    val uiState: StateFlow<LoyaltyPointsViewState> = mutableUiState.asStateFlow()
    val urlState: StateFlow<EventState<LoyaltyPointsEvent?>> = mutableUrlState.asStateFlow()

    // Id of the latest loyalty page view, used as the source event of content block links
    private val pageViewId: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.LOYALTY }
        .map { it.id }
        .onEach { onPageViewIdChanged(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private fun onPageViewIdChanged(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    init {
        loadLoyaltyPoints()
        observeContentBlocks()
    }

    private fun loadLoyaltyPoints() {
        viewModelScope.launch {
            // The span is opened before the refresh and closed in both branches: with null on
            // success and with the throwable on failure.
            perfMonitor.startSpan(LoyaltyBalanceSpan.LoyaltyBalanceLoad.INSTANCE)
            fetchLoyalty.refresh()
                .onSuccess { loyalty ->
                    perfMonitor.endSpan(LoyaltyBalanceSpan.LoyaltyBalanceLoad.INSTANCE, null)
                    // The balance is stored already formatted by LoyaltyStringFormatter, and
                    // schemeUrl is kept as manageLoyaltyUrl.
                    mutableUiState.update {
                        it.copy(
                            balance = loyaltyFormatter.formatEarnedTitle(loyalty.balance),
                            manageLoyaltyUrl = loyalty.schemeUrl,
                        )
                    }
                }
                .onFailure {
                    perfMonitor.endSpan(LoyaltyBalanceSpan.LoyaltyBalanceLoad.INSTANCE, it)
                    Timber.e(it)
                    // addNotification comes from the NotificationHandler delegate, so the error is
                    // posted through the injected handler.
                    addNotification(
                        status = NotificationStatus.ERROR,
                        text = resources.getString(MyAccountStringsR.string.oc_my_account_promos_loading_error),
                    )
                }
        }
    }

    private fun observeContentBlocks() {
        viewModelScope.launch {
            // Null blocks are ignored, so a previously received block stays in the state.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlock ->
                contentBlock?.let { model ->
                    mutableUiState.update {
                        it.copy(contentBlockUiModel = model as ContentBlockUiModel)
                    }
                }
            }
        }
    }

    /**
     * Records the click breadcrumb, then emits a deep link event carrying only the parsed Uri,
     * with no event properties.
     */
    fun openManageLoyalty(loyaltyManageUrl: String) {
        perfMonitor.recordBreadcrumb(AccountLoyaltyBalance.ManageLoyaltyCardClick)
        mutableUrlState.value = EventState(
            LoyaltyPointsEvent.LaunchDeeplink(
                Objects.requireNonNull(Uri.parse(loyaltyManageUrl)),
            ),
        )
    }

    fun openContentBlockLink() {
        // Does nothing until a content block has been received.
        val contentBlock = mutableUiState.value.contentBlockUiModel ?: return
        val builder = mutableMapOf<String, Any>(
            "source" to PageViewEvent.Source.CONTENT_BLOCK,
        )
        // Example: if the latest loyalty page view id is X, the properties become
        // source=CONTENT_BLOCK plus sourceEventId=replaceId(X); with no page view yet, only source
        // is sent.
        pageViewId.value?.let { sourceEventId ->
            val replaceId = contentBlockViewModelDelegate.replaceId(sourceEventId)
            builder["sourceEventId"] = replaceId
        }
        val eventProperties = builder.toMap()
        // A block without a uri ends here after the properties are built, and nothing is emitted.
        val deeplink = contentBlock.contentBlock.uri ?: return

        mutableUrlState.value = EventState(
            LoyaltyPointsEvent.LaunchDeeplink(deeplink, eventProperties),
        )
    }

    /**
     * Reports a LOYALTY page view; the pageViewId pipeline only accepts events with this page id.
     */
    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.LOYALTY))
    }
}
