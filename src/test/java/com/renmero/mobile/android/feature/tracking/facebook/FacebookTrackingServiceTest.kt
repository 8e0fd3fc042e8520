package com.renmero.mobile.android.feature.tracking.facebook

import android.app.Application
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEvent
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventMapper
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import com.facebook.FacebookSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Facebook tracker's app id and client token: the remote config's values only with the remote-config flag on and
 * when not blank, else the bundled ones; before the SDK is initialised events are dropped unmapped; turning tracking
 * off turns off the SDK's advertiser-id collection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FacebookTrackingServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun service(remoteFlag: Boolean, appId: String?, token: String?) = FacebookTrackingService(
        app, unused<AppBuildInfo>(), unused<FacebookEventNameProvider>(),
        stub<ConfigModel> { name -> if (name == "getFacebookAppId") appId else if (name == "getFacebookClientToken") token else null },
        IsFeatureEnabledUseCase { flags -> remoteFlag && flags.single() == FeatureFlag.FACEBOOK_REMOTE_CONFIG },
    )

    @Test
    fun remoteValuesCountOnlyWithTheFlagOnAndWhenNotBlank() {
        assertEquals(listOf("id-9", "token-9"), service(true, "id-9", "token-9").let { listOf(it.appId, it.clientToken) })
        assertEquals(listOf("facebook_app_id", "facebook_client_token"), service(false, "id-9", "token-9").let { listOf(it.appId, it.clientToken) })
        assertEquals(listOf("facebook_app_id", "facebook_client_token"), service(true, " ", null).let { listOf(it.appId, it.clientToken) })
    }

    @Test
    fun eventsBeforeInitialisationAreDropped() {
        var mapped = 0
        val event = object : AnalyticsEvent(), FacebookEventMapper {
            override fun mapEvent(eventProvider: FacebookEventNameProvider): FacebookEvent { mapped++; error("not expected") }
        }
        service(false, null, null).trackEvent(event)
        assertEquals(0, mapped)
    }

    @Test
    fun trackingOffStopsAdvertiserIdCollection() {
        service(false, null, null).setTrackingEnabled(false)
        assertFalse(FacebookSdk.getAdvertiserIDCollectionEnabled())
    }
}
