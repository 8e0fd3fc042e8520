/*
 * Builds ConsentManagerOneTrust around an SDK instance made from the Robolectric application, with
 * all three dispatchers unconfined. Any coroutine the manager starts therefore begins on the test
 * thread. The test checks that resetConsent turns a refusing manager into an allowing one and
 * leaves the settings flow at ConsentProcessCompleted.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.ui

import android.app.Application
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.mapper.GoogleConsentModeMapper
import com.renmero.mobile.android.feature.onetrust.onetrust.mapper.ConsentModeMapper
import com.renmero.mobile.android.lib.userconsent.ConsentEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The manager asks the SDK unless consent is switched off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentBannerActivityTest {

    @Test
    fun resetConsent_grantsEverythingAndCompletesTheFlow() {
        val context = RuntimeEnvironment.getApplication()
        // The default Json instance is shared by the mapper and the manager.
        val json = Json
        val manager = ConsentManagerOneTrust(
            OTPublishersHeadlessSDK(context),
            context,
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            ConsentModeMapper(json),
            GoogleConsentModeMapper(),
            json,
            IsFeatureEnabledUseCase { false },
        )
        // The SDK reports no group as active, so an enabled manager refuses.
        assertFalse(manager.isAllowed())

        // With unconfined dispatchers, work this launches starts on the calling thread, so the
        // assertions can follow directly.
        manager.resetConsent()

        assertTrue(manager.isAllowed())
        assertEquals(ConsentEvent.ConsentProcessCompleted.INSTANCE, manager.getSettingsFlow().value)
    }
}
