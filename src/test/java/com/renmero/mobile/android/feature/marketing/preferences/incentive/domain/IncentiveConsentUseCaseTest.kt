/*
 * Runs IncentiveConsentUseCase over real Retrofit against a local server, then reads back which
 * consent requests arrived. Each use case is built with its own signed-in answer. Both share the
 * server, so saved lists both requests in the order they were sent.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.domain

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.IncentiveConsentRepository
import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.IncentivePreferenceApi
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The marketing incentive's consent choice, over the app's Retrofit: a signed-in customer's choice is saved on the customer, a guest's on the device; accepting is OPTED_IN, declining OPTED_OUT. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncentiveConsentUseCaseTest {

    /**
     * Started when the instance is built. JUnit makes a new instance per test, so each test gets
     * its own server, which is stopped after that test.
     */
    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    private fun useCase(signedIn: Boolean) = IncentiveConsentUseCase(
        stub<AuthPreferences> { if (it == "isLoggedIn") signedIn else null },
        IncentiveConsentRepository(
            standInRetrofit(server).create(IncentivePreferenceApi::class.java),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        ),
        DeviceIdUseCase(AdIdentifier("device-9", stub { 0L })),
    )

    /**
     * Pairs the path after the segment that follows marketing-preferences/ with the body's value
     * field. For example, marketing-preferences/x/devices/device-9 gives devices/device-9, and a
     * body without value gives null.
     */
    private fun saved() = server.received.filter { it.path.contains("marketing-preferences/") }
        .map { it.path.substringAfter("marketing-preferences/").substringAfter('/') to it.body.jsonObject["value"]?.jsonPrimitive?.content }

    @Test
    fun aCustomersChoiceGoesOnTheCustomerAndAGuestsOnTheDevice() = runBlocking {
        useCase(signedIn = true).updateConsent(true)
        useCase(signedIn = false).updateConsent(false)

        // device-9 is the id handed to AdIdentifier, so the guest's choice lands on that device.
        assertEquals(listOf("customers/current" to "OPTED_IN", "devices/device-9" to "OPTED_OUT"), saved())
    }
}
