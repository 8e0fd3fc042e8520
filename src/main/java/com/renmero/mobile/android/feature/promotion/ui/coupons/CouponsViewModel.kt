/*
 * Runs the coupons screen. On creation it starts a login flow. When login succeeds it loads active
 * promotions into one view-state flow, and a separate collector keeps that state's coupons in step
 * with an age-verification flag. One-shot navigation commands go out through a second flow, each
 * wrapped in EventState. Analytics events carry the latest coupons page view id from the page view
 * tracker, and each tracking method returns early while that id is null, so nothing is recorded
 * until the tracker has emitted a coupons page view. Onboarding callbacks flip flags in the state,
 * and a dismissal is also persisted.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.promotion.analytics.CouponClickEvent
import com.renmero.mobile.android.feature.promotion.analytics.CouponImpressionEvent
import com.renmero.mobile.android.feature.promotion.analytics.CouponsPageAttributedEvent
import com.renmero.mobile.android.feature.promotion.analytics.EmptyCouponsPromoButtonClicked
import com.renmero.mobile.android.feature.promotion.analytics.OnboardingCardClosedEvent
import com.renmero.mobile.android.feature.promotion.analytics.OnboardingCardImpressionEvent
import com.renmero.mobile.android.feature.promotion.analytics.OnboardingLearnMoreImpressionEvent
import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType
import com.renmero.mobile.android.feature.promotion.domain.usecase.FetchActivePromotionsUseCase
import com.renmero.mobile.android.feature.promotion.domain.usecase.IsPromotionEnabledUseCase
import com.renmero.mobile.android.feature.promotion.domain.usecase.SetPromotionEnabledUseCase
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingCallbacks
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.promotion.domain.Coupon
import com.renmero.mobile.android.lib.promotion.ui.PromotionAction
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class CouponsViewModel @Inject constructor(
    private val pageViewEventReporter: PageViewTracker,
    private val getCoupons: FetchActivePromotionsUseCase,
    private val getCouponsOnboardingState: IsPromotionEnabledUseCase,
    private val updateCouponsOnboardingState: SetPromotionEnabledUseCase,
    private val analyticsManager: EventIdProvider,
    private val dispatchers: AppCoroutinesDispatchers,
    private val login: LoginUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val isAlcoholAgeVerified: FlowUseCase,
) : ViewModel(),
    OnboardingCallbacks {

    /**
     * The lazy delegate reads the flag once, on first access, so later flag changes are not seen
     * by this instance.
     */
    private val showPromoPage by lazy { isFeatureEnabled(FeatureFlag.SHOW_PROMO_PAGE) }

    private val uiState = MutableStateFlow(CouponsViewState.EMPTY)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Starts as an EventState holding null, so collectors first receive an event with no action.
     */
    private val dialogState = MutableStateFlow(EventState<PromotionAction?>(null))
    val dialogStateFlow = dialogState.asStateFlow()

    // Page view id of the latest coupons page view; each new id is tracked as it arrives.
    val pageViewId = pageViewEventReporter.eventFlow
        .filter { it.pageId == PageId.COUPONS }
        .map { it.id }
        .onEach {
            // When an id arrives before coupons have loaded, this call records nothing because of
            // the loading and error check in trackPageView. loadCoupons tracks again after its
            // data lands.
            trackPageView(it)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Impressions already sent, compared by CouponImpressionEvent equality. An equal event with
     * the same page view id, coupon and sequence is sent once per view model. Entries are never
     * removed.
     */
    private val trackedCouponEvents = hashSetOf<CouponImpressionEvent>()

    /**
     * Holds the running load so that loadCoupons can refuse to start a second one at the same
     * time.
     */
    private var loadJob: Job? = null

    init {
        observeLoginState()
        observeAlcoholAgeVerified()
    }

    fun isShowPromoPageEnabled() = showPromoPage

    private fun observeLoginState() {
        // Runs on the io dispatcher. The onToken callback turns the id it receives into a
        // LaunchLoginUrl action for the screen.
        viewModelScope.launch(dispatchers.io) {
            runCatching {
                login.login(
                    onToken = { couponId ->
                        dialogState.emit(EventState(PromotionAction.LaunchLoginUrl(couponId)))
                    },
                )
                // Suspends until login finishes. Success starts the coupon load, and failure
                // navigates home.
                val loginResult = login.awaitLoginResult()
                when {
                    loginResult.isSuccess -> {
                        loadCoupons()
                    }
                    loginResult.isFailure -> {
                        dialogState.emit(EventState(PromotionAction.NavigateToHome))
                    }
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Cancellation is rethrown above so that clearing the view model does not trigger
                // navigation. Any other exception from login or awaitLoginResult sends the user
                // home.
                dialogState.emit(EventState(PromotionAction.NavigateToHome))
            }
        }
    }

    private fun observeAlcoholAgeVerified() {
        viewModelScope.launch {
            // Each new flag value is applied to whatever coupons the state holds at that moment.
            isAlcoholAgeVerified()
                .collect { isVerified ->
                    uiState.update { it.updateCoupons(isVerified as Boolean) }
                }
        }
    }

    fun loadCoupons() {
        // A retry while a load is still running is ignored. After the job completes or fails, a
        // new load may start.
        if (loadJob?.isActive == true) {
            return
        }
        loadJob = viewModelScope.launch {
            // Resets to EMPTY so that the previous coupons and error are dropped before the fetch.
            uiState.value = CouponsViewState.EMPTY
            runCatching {
                val coupons = getCoupons()
                val shouldShowCouponsOnboarding = getCouponsOnboardingState.isPromotionEnabled()
                // Combines the coupons, the onboarding flag and the promo page flag, then applies
                // the flow's current verification value. This matters because the collector may
                // already have run against the empty state.
                uiState.update { state ->
                    state.withCoupons(
                        coupons as List<Coupon>,
                        shouldShowCouponsOnboarding,
                        isShowPromoPageEnabled(),
                    ).updateCoupons(isAlcoholAgeVerified().value as Boolean)
                }
                // The state now holds coupons, so the page view attribution can be recorded with
                // the real count.
                trackPageView()
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // An error in the state also stops trackPageView from recording.
                uiState.update { it.withError(throwable) }
            }
        }
    }

    /**
     * The id defaults to the latest coupons page view. For example, a loaded state with 3 coupons
     * and no error records couponCount 3.
     */
    fun trackPageView(pageViewId: UUID? = this.pageViewId.value) {
        val viewId = pageViewId ?: return
        val currentState = uiState.value
        if (!currentState.loading && currentState.error == null) {
            analyticsManager.createEventId(
                CouponsPageAttributedEvent(
                    pageViewId = viewId,
                    couponCount = currentState.coupons.size,
                ),
            )
        }
    }

    fun reportPageView() {
        pageViewEventReporter.createPageViewId(PageViewEvent(PageId.COUPONS))
    }

    fun onRetryClicked() {
        loadCoupons()
    }

    /**
     * Unchecking clears the dismissed flag, and checking opens the onboarding bottom sheet.
     */
    override fun onPromotionChecked(checked: Boolean, onboardingCardType: OnboardingCardType) {
        if (!checked) {
            uiState.update { state -> state.copy(onboardingDismissed = false) }
        } else {
            uiState.update { state -> state.copy(showOnboardingBottomSheet = true) }
        }
    }

    /**
     * Records the close, persists true through the set-enabled use case, then marks the card
     * dismissed in the state.
     */
    override fun onPromotionDismissed(onboardingCardType: OnboardingCardType) {
        trackOnboardingCard(onboardingCardType)
        updateCouponsOnboardingState(true)
        uiState.update { state -> state.copy(onboardingDismissed = true) }
    }

    fun hideOnboardingCard() {
        uiState.update { state -> state.copy(showOnboardingBottomSheet = false) }
    }

    fun onBackPressed() {
        // The back destination depends on the same promo page flag that is read by loadCoupons.
        val actionAfterBack = if (isShowPromoPageEnabled()) {
            PromotionAction.NavigateToPromotions
        } else {
            PromotionAction.NavigateToBrowse
        }
        dialogState.value = EventState(actionAfterBack)
        // Sends an EmptyCouponsPromoButtonClicked event, but only when a page view id exists.
        trackCouponsClosed()
    }

    fun onCouponSelected(coupon: Coupon, sequence: Int) {
        trackCouponSelected(coupon, sequence)
        // The click is tracked before navigation, and the target uri is the coupon's promotionId.
        dialogState.value = EventState(PromotionAction.NavigateToUri(coupon.promotionId))
    }

    override fun onPromotionSelected(onboardingCardType: OnboardingCardType) {
        val pageViewId = pageViewId.value ?: return
        analyticsManager.createEventId(OnboardingCardImpressionEvent(pageViewId, onboardingCardType))
    }

    fun onCouponImpression(coupon: Coupon, sequence: Int) {
        val pageViewId = pageViewId.value ?: return
        val event = CouponImpressionEvent(
            pageViewId = pageViewId,
            coupon = coupon,
            sequence = sequence,
        )
        // HashSet.add returns false for an equal event already in the set, so duplicates are not
        // sent again.
        if (trackedCouponEvents.add(event)) {
            analyticsManager.createEventId(event)
        }
    }

    fun trackCouponSelected(coupon: Coupon, sequence: Int) {
        val pageViewId = pageViewId.value ?: return
        analyticsManager.createEventId(
            CouponClickEvent(
                pageViewId = pageViewId,
                coupon = coupon,
                sequence = sequence,
            ),
        )
    }

    fun trackCouponsClosed() {
        val pageViewId = pageViewId.value ?: return
        analyticsManager.createEventId(
            EmptyCouponsPromoButtonClicked(pageViewId),
        )
    }

    /**
     * Shared by dismissal and tutorial skip to record an OnboardingCardClosedEvent.
     */
    fun trackOnboardingCard(onboardingCardType: OnboardingCardType) {
        val pageViewId = pageViewId.value ?: return
        analyticsManager.createEventId(
            OnboardingCardClosedEvent(pageViewId, onboardingCardType),
        )
    }

    fun onTutorialSkipped() {
        // Unlike onPromotionDismissed, this records the close and hides the sheet without
        // persisting any onboarding state.
        trackOnboardingCard(OnboardingCardType.TUTORIAL_CARD)
        uiState.update { state -> state.copy(showOnboardingBottomSheet = false) }
    }

    override fun onPromotionShown(onboardingCardType: OnboardingCardType) {
        // Records a learn-more impression for the given card type, but only when a page view id
        // exists.
        val pageViewId = pageViewId.value ?: return
        analyticsManager.createEventId(
            OnboardingLearnMoreImpressionEvent(pageViewId, onboardingCardType),
        )
    }
}
