/*
 * Exercises ConsentManagerOneTrust's start-up paths against an SDK subclass whose banner need and
 * group consent the test controls. The manager's two listeners append strings to `events`, so each
 * test can check which consent callbacks ran and in what order. getSettingsFlow shows where the
 * flow stopped. started() reads the activities recorded by Robolectric's shadow application to see
 * whether the banner screen was opened.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.ui

import android.app.Application
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.mapper.GoogleConsentModeMapper
import com.renmero.mobile.android.feature.onetrust.onetrust.OneTrustSdkInitializer
import com.renmero.mobile.android.feature.onetrust.onetrust.mapper.ConsentModeMapper
import com.renmero.mobile.android.feature.onetrust.onetrust.model.ConsentGroup
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.userconsent.ConsentEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The consent flow at start-up: a failed start, no banner needed, and a banner needed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentFlowTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ordered log of listener calls, one string per call.
     */
    private val events = mutableListOf<String>()
    /**
     * Read by the shouldShowBanner override; tests set it before calling onSuccess.
     */
    private var banner = false

    // Only the Performance group is consented to.
    private val sdk = object : OTPublishersHeadlessSDK(app) {
        override fun shouldShowBanner() = banner
        // Status 1 for the Performance group and 0 for every other id. The tests show this reaches
        // the listeners as analytics true, crashlytics false and targeting false.
        override fun getConsentStatusForGroupId(groupId: String) = if (groupId == ConsentGroup.Performance.groupId) 1 else 0
    }

    private val manager = ConsentManagerOneTrust(
        sdk, app, AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        ConsentModeMapper(Json), GoogleConsentModeMapper(), Json, IsFeatureEnabledUseCase { false },
    ).apply {
        // The consent-changed listener receives the analytics and crashlytics flags; the dismissed
        // listener receives the targeting flag.
        setOnConsentChanged { analytics, crashlytics -> events += "analytics $analytics, crashlytics $crashlytics" }
        setOnDismissed { events += "targeting $it" }
    }

    /**
     * Pops the next started activity, or gives null when none was started; each call consumes one
     * entry.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun `a consent SDK that fails to start ends the flow without telling the listeners`() {
        // Every method of this ConfigModel proxy returns null.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigModel::class.java)) { _, _, _ -> null } as ConfigModel
        val failing = object : OTPublishersHeadlessSDK(app) {
            // startSDK reports failure through the callback synchronously, without any network
            // call.
            override fun startSDK(location: String?, domain: String?, language: String?, params: OTSdkParams?, callback: OTCallback) =
                callback.onFailure(OTResponse("OneTrust", 0, "no connection", ""))
        }
        OneTrustSdkInitializer(app.resources, manager, failing, config).initialize(app)

        // A failed start still completes the consent process, releasing anything waiting on the
        // settings flow, but neither listener is called.
        assertEquals(ConsentEvent.ConsentProcessCompleted.INSTANCE, manager.getSettingsFlow().value)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun `with no banner needed the stored consent goes to the listeners and the flow ends`() {
        // Calls the success callback directly, as if startSDK had succeeded, with the banner not
        // needed.
        manager.onSuccess(OTResponse("OneTrust", 1, "ok", ""))

        assertEquals(listOf("analytics true, crashlytics false", "targeting false"), events)
        assertEquals(ConsentEvent.ConsentProcessCompleted.INSTANCE, manager.getSettingsFlow().value)
        // No activity was started because no banner was needed.
        assertNull(started())
    }

    @Test
    fun `a needed banner opens the banner screen and the flow waits for the user`() {
        banner = true
        manager.onSuccess(OTResponse("OneTrust", 1, "ok", ""))

        assertEquals(ConsentBannerActivity::class.java.name, started())
        assertEquals(emptyList<String>(), events)
        // While the banner is open, the flow holds ConsentBannerNotDisplayed and neither listener
        // has run yet.
        assertEquals(ConsentEvent.ConsentBannerNotDisplayed.INSTANCE, manager.getSettingsFlow().value)

        // Accept all delivers the same listener calls as the no-banner path and then completes the
        // flow.
        manager.onBannerClickedAcceptAll()
        assertEquals(listOf("analytics true, crashlytics false", "targeting false"), events)
        assertEquals(ConsentEvent.ConsentProcessCompleted.INSTANCE, manager.getSettingsFlow().value)
    }

    @Test
    fun `closing the banner screen without a choice ends the flow for those waiting on it`() {
        banner = true
        manager.onSuccess(OTResponse("OneTrust", 1, "ok", ""))

        // Finishing the banner activity without a choice completes the flow and emits one Unit on
        // the consent state flow.
        manager.onActivityFinished()

        assertEquals(ConsentEvent.ConsentProcessCompleted.INSTANCE, manager.getSettingsFlow().value)
        // The replay cache holding exactly one Unit shows a single emission that later collectors
        // still receive.
        assertEquals(listOf(Unit), manager.getConsentStateFlow().replayCache)
    }
}
