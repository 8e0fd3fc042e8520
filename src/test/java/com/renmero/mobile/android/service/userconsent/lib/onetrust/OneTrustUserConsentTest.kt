/*
 * The Sdk subclass stands in for the headless SDK. Start succeeds at once, a group's consent
 * status comes from a map, and the preference center data and banner choice are fixed for each
 * test. consent() builds OneTrustUserConsent with Unconfined dispatchers except the io one. A test
 * can swap that one for a StandardTestDispatcher, which holds background work until the test
 * advances its scheduler.
 */
package com.renmero.mobile.android.service.userconsent.lib.onetrust

import android.app.Application
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.StandardTestDispatcher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Consent checks ask the SDK about the item's category group, or, with category mapping on, about the group the
 * preference center puts the item's configured SDK in (an item missing from the list is not consented). After the
 * consent flow is dismissed everything counts as consented.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneTrustUserConsentTest {

    private val app = RuntimeEnvironment.getApplication()

    private class Sdk(app: Application, val statuses: Map<String, Int>, val centerData: JSONObject? = null, val banner: Boolean = true) : OTPublishersHeadlessSDK(app) {
        override fun startSDK(storageLocation: String, domainIdentifier: String, languageCode: String, params: OTSdkParams, callback: OTCallback) {
            // Reports success at once, so initialization goes on without waiting for a real start.
            callback.onSuccess(OTResponse("OneTrust", 0, "ok", ""))
        }
        // A group the map lacks reads 0, which is not consent.
        override fun getConsentStatusForGroupId(groupId: String) = statuses[groupId] ?: 0
        override fun getPreferenceCenterData() = centerData
        override fun shouldShowBanner() = banner
    }

    private fun consent(sdk: Sdk, io: CoroutineDispatcher = Dispatchers.Unconfined) = OneTrustUserConsent(
        sdk, app, app.resources, OneTrustInitializer(),
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, io),
    )

    @Test
    fun categoryGroupsDecide_andADismissedFlowConsentsToAll() {
        val consent = consent(Sdk(app, mapOf("Targeting" to 1, "Performance" to 0)))

        // Only Targeting has status 1 and every other group reads 0. So AppsFlyer and Facebook
        // come out consented, and web analytics does not.
        assertEquals(listOf(true, true, false), listOf(consent.consentsToAppsFlyerSdk(), consent.consentsToFacebookSdk(), consent.consentsToWebAnalytics()))

        consent.dismissConsentFlow()
        // Performance is still 0, yet the check answers true once the flow is dismissed.
        assertEquals(true, consent.consentsToWebAnalytics())
    }

    @Test
    fun withCategoryMapping_theConfiguredSdksGroupDecides() {
        // The preference center puts SDK id sdk-af in group C0004. The list given to initialize
        // names sdk-af as APPSFLYER_SDK, so AppsFlyer's check asks about C0004.
        val center = JSONObject(
            """{"Groups":[{"CustomGroupId":"C0004","FirstPartyCookies":[{"SdkId":"sdk-af","Name":"AppsFlyer"}]}]}""",
        )
        val consent = consent(Sdk(app, mapOf("C0004" to 1, "Targeting" to 1), center))

        // The true argument turns category mapping on. The list names no Salesforce SDK, so that
        // check answers false even though Targeting is 1.
        consent.initialize("app-id", "cdn", true, """[{"sdkId":"sdk-af","sdkName":"APPSFLYER_SDK"}]""")

        assertEquals(true, consent.consentsToAppsFlyerSdk())
        assertEquals(false, consent.consentsToSalesforceSdk())
    }

    @Test
    fun anSdkListParsedAfterAStartWithNoBannerStillReachesTheListeners() {
        val center = JSONObject(
            """{"Groups":[{"CustomGroupId":"C0002","FirstPartyCookies":[{"SdkId":"sdk-fa","Name":"Firebase"}]}]}""",
        )
        // Work sent to io waits in this dispatcher's queue until its scheduler runs it.
        val io = StandardTestDispatcher()
        val consent = consent(Sdk(app, mapOf("C0002" to 1), center, banner = false), io)
        val analytics = mutableListOf<Boolean>()
        consent.setFirebaseConsentListener { analyticsConsent, _ -> analytics += analyticsConsent }

        consent.initialize("app-id", "cdn", true, """[{"sdkId":"sdk-fa","sdkName":"FIREBASE_ANALYTICS_SDK"}]""")
        // Right after initialize, the listener has heard false once, because the queued io work
        // has not run yet.
        assertEquals(listOf(false), analytics)

        // Running the queued io work maps Firebase analytics to C0002, which has status 1. The
        // listener then hears true, even though this SDK shows no banner.
        io.scheduler.advanceUntilIdle()

        assertEquals(true, analytics.last())
    }
}
