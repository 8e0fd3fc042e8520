/*
 * Holds the popup advert banner's state in one MutableStateFlow, which the UI reads through
 * observeBanners. launchInScope has to run first. It stores the ad id provider and starts two
 * coroutines in the caller's scope: one puts the state back into loading on each login-state
 * emission, and the other seeds the state from stored data and then applies debounced adverts.
 * Page-view, shown, dismiss and close calls transform that same state. Click, dismiss and close
 * paths also report to analytics.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner.popup

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisementEventData
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.domain.usecase.AdPageFilter
import com.renmero.mobile.android.lib.advertisement.domain.usecase.AdvertisementDataUseCase
import com.renmero.mobile.android.lib.advertisement.domain.usecase.ObserveAdvertisementsUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupBannerController
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PopupBannerControllerImpl @javax.inject.Inject constructor(
    private val observeAdvertisements: ObserveAdvertisementsUseCase,
    private val advertisementDataUseCase: AdvertisementDataUseCase,
    private val adPageFilter: AdPageFilter,
    private val advertisementAnalytics: AdvertisementAnalytics,
    private val observeUserLoggedInState: ObserveUserLoggedInState,
) : PopupBannerController {

    /**
     * Set only by launchInScope, so any analytics call made before it runs receives a null id.
     */
    private var adIdProvider: (() -> UUID)? = null

    private val mutableState: MutableStateFlow<PopupAdvertBannerState> = MutableStateFlow(PopupAdvertBannerState())
    private val bannerState: StateFlow<PopupAdvertBannerState> = mutableState.asStateFlow()

    // The first received advert is applied on top of the stored state instead of the current one
    private var isFirstLoad = true

    override fun trackPageView(pageId: PageId) {
        // Each page view replaces the show flag with this page's filter result, so leaving a
        // matching page clears it again.
        mutableState.update { it.setNeedToShowPopup(adPageFilter.containsPage(pageId)) }
    }

    override fun observeBanners(): StateFlow<PopupAdvertBannerState> = bannerState

    override fun onBannerClicked(popupAdvert: PopupAdvert) {
        // The event is reported before the popup closes, and the analytics flush then includes it.
        advertisementAnalytics.reportEvent(adIdProvider?.invoke(), popupAdvert, AdvertisementEventData.CROSS)
        closeAndFlush()
    }

    override fun onBannerShown() {
        mutableState.update { it.nextPage() }
    }

    override fun getTrackingId(popupAdvert: PopupAdvert): UUID? {
        // Closing and flushing happen before the click is reported, so this click event is not
        // part of that flush.
        closeAndFlush()
        return advertisementAnalytics.reportBannerClick(
            adIdProvider?.invoke(),
            popupAdvert,
            popupAdvert.image.url,
            null, null, "", null, null,
        )
    }

    override fun onBannerDismissed(popupBanner: PopupAdvert) {
        // When impression tracking is not requested, dismissal reports nothing and leaves the
        // advert in the state.
        if (mutableState.value.needToTrackImpression) {
            advertisementAnalytics.reportBannerImpression(
                adIdProvider?.invoke(),
                popupBanner,
                popupBanner.image.url,
                null, null, null, "", null,
                false,
                null, null,
            )
            mutableState.update { it.clearAdvert() }
        }
    }

    fun closeAndFlush() {
        mutableState.update { it.close() }
        advertisementAnalytics.flush()
    }

    fun CoroutineScope.observeAuthState() {
        launch {
            // Every login-state emission, including the first one, puts the banner back into
            // loading.
            observeUserLoggedInState().collect {
                mutableState.update { it.startLoading() }
            }
        }
    }

    fun CoroutineScope.observePopupAdvert() {
        launch {
            mutableState.update { it.startLoading() }
            // Takes only the first stored value, and the cast throws ClassCastException if that
            // value is not a PopupAdvertBannerState.
            val oldState = advertisementDataUseCase.observeData().first() as PopupAdvertBannerState
            // With a 3 s debounce, adverts arriving less than 3 s apart collapse into the last
            // one.
            observeAdvertisements.dataFlow
                .debounce(DebounceDelay)
                .collect { newAdvert: Any? ->
                    newAdvert as PopupAdvert?
                    if (isFirstLoad) {
                        // Built from the stored snapshot, so this discards anything written since
                        // launch, such as the show flag from trackPageView or the loading state
                        // set above.
                        mutableState.update { oldState.updateAdvert(newAdvert) }
                        isFirstLoad = false
                    } else {
                        mutableState.update { it.updateAdvert(newAdvert) }
                    }
                }
        }
    }

    override fun launchInScope(scope: CoroutineScope, adIdProvider: (() -> Any?)?) {
        // The cast is not checked at this point.
        @Suppress("UNCHECKED_CAST")
        this.adIdProvider = adIdProvider as (() -> UUID)?
        with(scope) {
            observeAuthState()
            observePopupAdvert()
        }
    }

    override fun dismissPopup() {
        mutableState.update { it.reset() }
    }

    override suspend fun loadBanners() {
        // Only this snapshot is marked; updates made after this read are not seen.
        val state = mutableState.value
        advertisementDataUseCase.markPopupShown(state)
    }

    companion object {
        /**
         * Debounce window in milliseconds, which is 3 seconds.
         */
        private const val DebounceDelay = 3_000L
    }
}
