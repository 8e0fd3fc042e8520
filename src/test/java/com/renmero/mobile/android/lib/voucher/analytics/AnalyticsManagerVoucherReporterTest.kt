/*
 * Wires the voucher reporter by hand through its generated factory, with a real page view helper
 * passed where a tracker is expected. Every other dependency is a dynamic proxy that answers null
 * or false. The app's tracker proxy is the only part that records anything, so the recorded events
 * show which page view the reporter's event was built for.
 */
package com.renmero.mobile.android.lib.voucher.analytics

import android.app.Application
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.voucher.model.VoucherListMapper
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelperImpl
import com.renmero.mobile.android.service.analytics.mapper.BasketToPageAttributesEventMapper
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The voucher reporter is handed the page view helper as its page view tracker (as the Hilt
 * component does): its events are built for the page view that the app's tracker has on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsManagerVoucherReporterTest {

    /**
     * Every call on the proxy is passed to answer with the method name and arguments, and answer's
     * result becomes the call's result.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    @Test
    fun theVoucherEventsAreBuiltForTheTrackersPageView() {
        val pageViewId = UUID.randomUUID()
        val events = mutableListOf<AnalyticsEvent>()
        // Only setEventListener is handled. Its first argument, a function from page view id to
        // event, is called at once with pageViewId, and the event it builds is recorded.
        val appTracker = proxy<PageViewTracker> { name, args ->
            @Suppress("UNCHECKED_CAST")
            if (name == "setEventListener") events += (args!![0] as (UUID) -> AnalyticsEvent)(pageViewId)
            null
        }
        // The helper gets a basket use case whose dependency answers null, an analytics manager
        // that does nothing, a page mapper with every feature off, and the app's tracker last.
        val helper = PageViewEventReporterHelperImpl(
            GetCurrentBasketUseCase(proxy { _, _ -> null }, PreferenceStore(RuntimeEnvironment.getApplication(), "voucher-reporter-test")),
            proxy<AnalyticsManager> { _, _ -> null },
            BasketToPageAttributesEventMapper(proxy<IsFeatureEnabledUseCase> { _, _ -> false }),
            appTracker,
        )
        // newInstance calls the reporter's constructor directly, with the helper in the tracker
        // position.
        val reporter = AnalyticsManagerVoucherReporter_Factory.newInstance(
            VoucherListMapper(proxy<MoneyFormatter> { _, _ -> null }, null),
            helper,
        )

        reporter.trackScreenClosed()

        // There must be exactly one event, a PageEvent carrying the tracker's id. A different id,
        // a second event or another event type fails.
        assertEquals(listOf(pageViewId), events.map { (it as PageEvent).pageViewId })
    }
}
