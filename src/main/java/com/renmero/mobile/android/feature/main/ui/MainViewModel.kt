/*
 * Turns app-wide signals (page views, store selection, back-button visibility, cutoff warnings,
 * onboarding effects) and user actions into one-shot navigation events, all published through a
 * single state flow for the main screen to consume. Popup banner and notification behaviour is
 * supplied by the injected PopupBannerController and NotificationHandler through interface
 * delegation. Basket and date-selection actions are gated on login: a logged-in user gets the
 * event at once, otherwise the login flow emits a LaunchLoginUrl event and the original event
 * follows on authentication. Most collectors start in init, but onboarding effects are only
 * collected once observeBackButton is called.
 */
package com.renmero.mobile.android.feature.main.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.events.SelectNavigationEvent
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.ChromeCustomTabsLoginWarmup
import com.renmero.mobile.android.feature.basket.BasketResourceIds
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.OverlayVisibility
import com.renmero.mobile.android.feature.favorites.FavoritesResourceIds
import com.renmero.mobile.android.feature.onboardingflow.ui.OnboardingFlowEffect
import com.renmero.mobile.android.feature.onboardingflow.ui.OnboardingFlowHandler
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupBannerController
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.model.BasketType
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketScreenArgs
import com.renmero.mobile.android.lib.basket.domain.usecase.LoadTotalsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ResetBasketUseCase
import com.renmero.mobile.android.lib.cutoff.CutoffController
import com.renmero.mobile.android.lib.cutoff.domain.model.WarnerMessage
import com.renmero.mobile.android.lib.mmp.MmpSession
import com.renmero.mobile.android.lib.storeselector.domain.model.StoreSelection
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetSelectedStoreUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt-injected main-screen ViewModel. backButtonController and cutoffWarner are used only inside
 * init, so they are not stored as properties.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val getBasketType: LoadTotalsUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsManager: EventIdProvider,
    private val reportAbandonedBasket: ResetBasketUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val checkStoreId: GetSelectedStoreUseCase,
    private val encryptedPreferenceStore: AuthPreferences,
    private val login: LoginUseCase,
    private val mmpService: MmpSession,
    private val popupAdvertViewModelDelegate: PopupBannerController,
    private val notificationController: NotificationHandler,
    private val chromeCustomTabsLoginWarmup: ChromeCustomTabsLoginWarmup,
    private val onboardingFlowCoordinator: OnboardingFlowHandler,
    backButtonController: OverlayVisibility,
    cutoffWarner: CutoffController,
) : ViewModel(),
    PopupBannerController by popupAdvertViewModelDelegate,
    NotificationHandler by notificationController {

    /**
     * The initial EventState holds null, meaning no pending event. Because a StateFlow keeps only
     * its latest value, a collector that falls behind sees just the last of several rapid
     * emissions.
     */
    private val mutableState = MutableStateFlow(EventState<MainNavigationEvent>(null))
    val state = mutableState.asStateFlow()

    /**
     * Guards onOnboardingCompleted so that mmpService.stop runs at most once per ViewModel
     * instance, however many NoElement effects arrive.
     */
    private var popupShown = false

    init {
        viewModelScope.launch {
            // Null page view events are skipped. Each non-null event records the page through the
            // popup delegate and then calls onBannerShown, which comes from a delegated interface.
            pageViewEventReporterHelper.eventFlow.filterNotNull().collect { pageViewEvent ->
                trackPageView(pageViewEvent.pageId)
                onBannerShown()
            }
        }
        observeStoreSelector()
        // Hands viewModelScope and a lambda to launchInScope, a member of a delegated interface;
        // the lambda reads the tracker's current page view id whenever it is invoked.
        launchInScope(viewModelScope) { pageViewEventReporterHelper.currentPageViewId }
        viewModelScope.launch {
            // Runs in its own coroutine so init does not wait for the warm-up to finish.
            chromeCustomTabsLoginWarmup.warmUp()
        }
        viewModelScope.launch {
            // visibility may be null. Only an exact true shows the back button; false and null
            // both fall to the else branch and emit HideBackButton.
            backButtonController.visibility.collect { isVisible ->
                if (isVisible == true) {
                    emitCutoffWarningDismissed()
                } else {
                    emitBasketTabOpened()
                }
            }
        }
        viewModelScope.launch {
            cutoffWarner.observeCutoff().collect {
                // Warnings that fail the activity check are dropped without any event.
                if (isCutoffWarningActive(it)) {
                    mutableState.emit(EventState(MainNavigationEvent.ShowCutoffWarning(it)))
                }
            }
        }
    }

    private fun observeStoreSelector() {
        // Evaluated once, at construction. If the flag is off or a store is already selected, no
        // store selector event is ever emitted by this ViewModel.
        val isStoreSelectorFeatureEnabled = isFeatureEnabled(FeatureFlag.STORE_SELECTOR)
        if (isStoreSelectorFeatureEnabled && checkStoreId.execute() == StoreSelection.NoneSelected) {
            viewModelScope.launch {
                mutableState.emit(EventState(MainNavigationEvent.GoToStoreSelector))
            }
        }
    }

    fun onOnboardingCompleted() {
        if (popupShown) return
        popupShown = true
        mmpService.stop()
    }

    fun emitDateSelected(date: LocalDate) {
        viewModelScope.launch {
            mutableState.emit(
                EventState(
                    MainNavigationEvent.NavigateToBookSlot(date),
                ),
            )
        }
    }

    fun emitBasketTabOpened() {
        viewModelScope.launch {
            mutableState.emit(
                EventState(
                    MainNavigationEvent.HideBackButton,
                ),
            )
        }
    }

    /**
     * Forwards to openBasket with the same return contract; when no arguments are given, args
     * defaults to null.
     */
    fun openBasketIfReady(args: BasketScreenArgs? = null): Boolean {
        return openBasket(args)
    }

    /**
     * Returns true when navigation starts immediately for a logged-in user. Returns false when the
     * login flow is started instead; in that case the basket event arrives later through
     * onAuthenticated, or never, if login throws.
     */
    fun openBasket(args: BasketScreenArgs?): Boolean {
        val isUserLoggedIn = encryptedPreferenceStore.isLoggedIn()

        if (isUserLoggedIn) {
            loadBasketScreen(args)
            return true
        }

        viewModelScope.launch {
            try {
                login.login(
                    onAuthenticated = {
                        loadBasketScreen(
                            args = args,
                        )
                    },
                    onToken = { url ->
                        mutableState.emit(EventState(MainNavigationEvent.LaunchLoginUrl(url)))
                    },
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing viewModelScope stops the coroutine
                // instead of being logged as an error by the generic catch below.
                throw e
            } catch (e: Throwable) {
                // Any other login failure is logged and swallowed, so no navigation event follows
                // and the caller has already received false.
                Timber.e(e)
            }
        }

        return false
    }

    fun loadBasketScreen(
        args: BasketScreenArgs?,
    ) {
        viewModelScope.launch {
            // The loaded totals are cast to BasketType, which both basket navigation events carry.
            val basketType = getBasketType.loadTotals() as BasketType
            // 0 selects the regular basket arguments, 1 the instant shop ones
            val navigationEvent = when (BasketScreenArgsMapper.basketScreenIndex(args, 0)) {
                // For regular arguments, reportAbandonedBasket runs before the event is built, but
                // only when showAbandonedBasketNotification is set. Every flag and value is then
                // copied into RegularBasket.
                0 -> (args as BasketScreenArgs.Regular).run {
                    if (showAbandonedBasketNotification) {
                        reportAbandonedBasket()
                    }
                    MainNavigationEvent.InstantShopNavigation.RegularBasket(
                        basketType,
                        showUnknownError,
                        showAddressNotification,
                        showSeasonalSlotNotification,
                        mergedOrderId,
                        editOrderResult,
                        checkoutGroupTypeMinimumNotMet,
                        bookedSlotBasketNavigationParam,
                        withoutSlotNotifications,
                    )
                }

                // Instant shop arguments must carry a non-null navigationParam, otherwise the !!
                // throws inside this coroutine.
                1 -> MainNavigationEvent.InstantShopNavigation.InstantShop(
                    basketType,
                    (args as BasketScreenArgs.InstantShop).navigationParam!!,
                )

                else -> MainNavigationEvent.InstantShopNavigation.RegularBasket(basketType)
            }
            // An index other than 0 or 1 produces a RegularBasket with only the basket type. The
            // event is emitted from a further coroutine in the same scope.
            viewModelScope.launch {
                mutableState.emit(EventState(navigationEvent))
            }
        }
    }

    /**
     * Applies the same login gating as openBasket, but with no result: a logged-in user gets
     * NavigateToBookSlot at once, otherwise it follows authentication.
     */
    fun selectDate(date: LocalDate) {
        val isUserLoggedIn = encryptedPreferenceStore.isLoggedIn()
        if (isUserLoggedIn) {
            emitDateSelected(date)
            return
        }
        viewModelScope.launch {
            try {
                login.login(
                    onAuthenticated = {
                        emitDateSelected(date)
                    },
                    onToken = { url ->
                        mutableState.emit(EventState(MainNavigationEvent.LaunchLoginUrl(url)))
                    },
                )
            } catch (e: CancellationException) {
                // Same rethrow as in openBasket, so that cancellation propagates.
                throw e
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Explicitly forwards to the injected delegate. The page view collector in init calls this
     * method.
     */
    override fun trackPageView(pageId: PageId) = popupAdvertViewModelDelegate.trackPageView(pageId)

    fun showPopupAdvertAction(popupAdvert: PopupAdvert) {
        // The tracking id comes from a delegated interface and is bundled with the advert's action
        // and analytics name, so the click can be attributed.
        val sourceEventId = getTrackingId(popupAdvert)
        viewModelScope.launch {
            mutableState.emit(
                EventState(
                    MainNavigationEvent.PopupAdvertClicked(
                        BannerAction(
                            sourceEventId,
                            popupAdvert.action,
                            popupAdvert.analyticsName,
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * Reloads banners through the delegate; loadBanners is called inside a coroutine because it
     * suspends.
     */
    fun refreshState() {
        viewModelScope.launch {
            loadBanners()
        }
    }

    fun trackBottomBarTab(tabId: Int) {
        // Maps a bottom bar tab id to an analytics location. For example, ViewIds.navigationHome
        // gives ComponentLocation.Home. An unknown id returns early and records nothing.
        val location = when (tabId) {
            ViewIds.navigationHome -> ComponentLocation.Home

            ViewIds.navigationBrowse -> ComponentLocation.Browse

            FavoritesResourceIds.navigationFavorites -> ComponentLocation.Favorites

            BasketResourceIds.navigationBasket -> ComponentLocation.Basket

            else -> return
        }
        // createEventId is called only for its side effect of recording the navigation event; its
        // return value is not used.
        analyticsManager.createEventId(
            SelectNavigationEvent(
                location = location,
                source = ComponentLocation.ComponentSection.BottomBar,
            ),
        )
    }

    /**
     * Collects onboarding flow effects rather than back-button state. Each call starts another
     * collector, so calling it twice makes every effect emit twice. NoElement ends onboarding
     * through onOnboardingCompleted.
     */
    fun observeBackButton() {
        viewModelScope.launch {
            onboardingFlowCoordinator.states().collect {
                when (it) {
                    OnboardingFlowEffect.NoElement -> onOnboardingCompleted()
                    OnboardingFlowEffect.NotificationsIncentive -> mutableState.emit(
                        EventState(
                            MainNavigationEvent.ShowNotificationsIncentive,
                        ),
                    )
                    OnboardingFlowEffect.MarketingPreferencesIncentive -> mutableState.emit(
                        EventState(
                            MainNavigationEvent.ShowMarketingIncentive,
                        ),
                    )
                    is OnboardingFlowEffect.SettingsLoaded -> mutableState.emit(
                        EventState(
                            MainNavigationEvent.ShowMarketingPreferencesOnboarding(
                                it.section,
                            ),
                        ),
                    )
                }
            }
        }
    }

    // Slot expiry and order cutoff warnings are only shown within a minute of their trigger time
    internal fun isCutoffWarningActive(warnerMessage: WarnerMessage): Boolean {
        // Only these two warning types are time-limited.
        if (warnerMessage.type is WarnerMessage.WarningType.SlotExpireWarning ||
            warnerMessage.type is WarnerMessage.WarningType.OrderCutoffWarning
        ) {
            // Worked example: with a trigger at 10:00:00, the limit is 10:01:00. At 10:00:30 the
            // warning is active; at 10:02:00 it is not.
            return warnerMessage.triggerTime.plusMinutes(1).isAfter(ZonedDateTime.now())
        }
        // Every other warning type counts as active, whatever its trigger time.
        return true
    }

    /**
     * Emits ShowBackButton. The back-button visibility collector in init calls this whenever
     * visibility is true.
     */
    fun emitCutoffWarningDismissed() {
        viewModelScope.launch {
            mutableState.emit(EventState(MainNavigationEvent.ShowBackButton))
        }
    }
}
