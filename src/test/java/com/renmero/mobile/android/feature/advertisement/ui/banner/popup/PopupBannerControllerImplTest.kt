/*
 * Checks how PopupBannerControllerImpl shows a popup and reports its impression. The controller
 * gets both use cases over one proxy repository, which emits a single popup advert and a default
 * stored state, plus a proxy analytics object that records the arguments of each banner
 * impression. The test launches the controller, advances virtual time, tracks page views and
 * dismisses the popup twice. It then checks the popup state and the recorded impressions.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner.popup

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.domain.usecase.AdPageFilter
import com.renmero.mobile.android.lib.advertisement.domain.usecase.AdvertisementDataUseCase
import com.renmero.mobile.android.lib.advertisement.domain.usecase.ObserveAdvertisementsUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The popup shows the advert the repository loads (after its quiet window) on pages that may show
 * adverts, and its impression is reported once when it is dismissed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PopupBannerControllerImplTest {

    /**
     * This advert is the one the repository emits. Its pageCountToReset is 3.
     */
    private val advert = PopupAdvert(
        "popup-1", "campaign", "Popup", emptyList(), null, "alt", ContentSource.CONTENTFUL,
        image = PopupAdvert.PopupAdvertImage("https://img/popup.png", PopupAdvert.PopupAdvertImage.PopupAdvertResolution(1, 1)),
        pageCountToReset = 3,
    )

    @Test
    fun showsTheLoadedAdvertAndReportsItsImpressionOnce() = runTest {
        val impressions = mutableListOf<List<Any?>>()
        // Stores the full argument list of each reportBannerImpression call. Every call returns
        // null.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdvertisementAnalytics::class.java)) { _, method, args ->
            if (method.name == "reportBannerImpression") impressions += args.toList()
            null
        } as AdvertisementAnalytics
        // Only observeBanners and getData have answers; any other method returns null.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdvertisementRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "observeBanners" -> MutableStateFlow(advert)
                "getData" -> flowOf(PopupAdvertBannerState())
                else -> null
            }
        } as AdvertisementRepository
        val loggedIn = object : ObserveUserLoggedInState {
            override fun invoke() = MutableStateFlow(true)
        }
        // Both use cases read from the same repository proxy.
        val controller = PopupBannerControllerImpl(
            ObserveAdvertisementsUseCase(repository),
            AdvertisementDataUseCase(repository),
            AdPageFilter(),
            analytics,
            loggedIn,
        )
        val pageViewId = UUID.randomUUID()

        // backgroundScope is cancelled when runTest finishes, so the collection started here does
        // not keep the test running. The page view id is supplied through the lambda.
        controller.launchInScope(backgroundScope) { pageViewId }
        // advanceTimeBy runs the tasks due strictly before the new virtual time. runCurrent then
        // runs any task due exactly at 3_001 ms.
        advanceTimeBy(3_001)
        runCurrent()
        // The popup state below is read after the HOMEPAGE page view.
        controller.trackPageView(PageId.HOMEPAGE)

        val state = controller.observeBanners().value
        assertEquals(advert, state.popupAdvert)
        assertTrue(state.shouldShowPopup())

        // Dismissing twice checks that the second dismissal reports nothing more.
        controller.onBannerDismissed(advert)
        controller.onBannerDismissed(advert)

        assertEquals(1, impressions.size)
        // The first three arguments are the page view id, the advert and its image url.
        assertEquals(listOf(pageViewId, advert, "https://img/popup.png"), impressions[0].take(3))

        controller.trackPageView(PageId.CHECKOUT_WALK)
        // After a CHECKOUT_WALK page view the same advert is no longer shown.
        assertFalse(controller.observeBanners().value.shouldShowPopup())
    }
}
