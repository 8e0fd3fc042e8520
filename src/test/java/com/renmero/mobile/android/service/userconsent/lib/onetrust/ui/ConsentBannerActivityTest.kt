package com.renmero.mobile.android.service.userconsent.lib.onetrust.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.service.userconsent.lib.onetrust.OneTrustInitializer
import com.renmero.mobile.android.service.userconsent.lib.onetrust.OneTrustUserConsent
import com.renmero.mobile.android.testing.HiltStandInApp
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** When the SDK asks for a banner, the consent flow opens this activity, which shows it and closes on the user's choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ConsentBannerActivityTest {

    @Test
    fun bannerIsShownAndTheChoiceFinishesTheFlow() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        var shownOn: AppCompatActivity? = null
        val sdk = object : OTPublishersHeadlessSDK(app) {
            override fun shouldShowBanner() = true
            override fun showBannerUI(activity: AppCompatActivity) { shownOn = activity }
        }
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val consent = OneTrustUserConsent(sdk, app, app.resources, OneTrustInitializer(), dispatchers)
        app.injectors = listOf(ConsentBannerActivity_GeneratedInjector::class.java)
        app.inject = { ConsentBannerActivity_MembersInjector.injectOneTrustUserConsent(it as ConsentBannerActivity, consent) }

        consent.onSuccess(OTResponse("OneTrust", 0, "ok", ""))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ConsentBannerActivity::class.java.name, started.component?.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val activity = Robolectric.buildActivity(ConsentBannerActivity::class.java, started).setup().get()
        assertSame(activity, shownOn)
        val done = consent.getConsentCompletable().test()
        done.assertNotComplete()

        consent.onBannerClickedAcceptAll()

        assertTrue(activity.isFinishing)
        done.assertComplete()
    }
}
