/*
 * Runs SubscriptionRepositoryImpl against a LocalServer and counts requests to the active delivery
 * subscription path, which shows when the repository fetches and when it reuses what it holds.
 * repository() builds the SubscriptionService from the Retrofit made for this server, and a flag
 * use case that is on only when flagOn is set and DELIVERY_PASS is among the asked flags. The
 * second test wraps repositories in PreferenceGatedEligibilityUseCase with an AuthPreferences stub
 * that answers by method name.
 */
package com.renmero.mobile.android.feature.subscriptions.data

import android.app.Application
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionService
import com.renmero.mobile.android.feature.subscriptions.domain.usecase.PreferenceGatedEligibilityUseCase
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The delivery pass a customer holds, as the Delivery Pass screens load it from the server: fetched once and kept, only behind its flag, and only for a signed-in customer when analytics ask for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionRepositoryImplTest {

    /**
     * JUnit creates a new test class instance per test, so each test gets its own started server
     * and its own list of received requests.
     */
    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    private fun repository(flagOn: Boolean) = SubscriptionRepositoryImpl(
        standInRetrofit(server).create(SubscriptionService::class.java),
        DateTimeFormatter2(fake(), fake(), fake(), fake()),
        IsFeatureEnabledUseCase { flags -> flagOn && FeatureFlag.DELIVERY_PASS in flags },
    )

    /**
     * Counts every request whose path ends with that suffix, across all repositories built on this
     * server in the test.
     */
    private fun fetches() = server.received.count { it.path.endsWith("subscriptions/delivery/active") }

    @Test
    fun aCustomerWithoutAPassLoadsNoPassOnceAndNothingLoadsWithTheFlagOff() = runBlocking {
        val repository = repository(flagOn = true)
        // refresh reports false, and together with the loadState after it makes exactly one
        // request.
        assertFalse(repository.refresh())
        val pass = repository.loadState().getOrThrow()
        assertTrue(pass is SubscriptionPass.NoPass)
        assertTrue((pass as SubscriptionPass.NoPass).hasAddress)
        assertEquals(1, fetches())

        // dismiss drops the kept pass, so the next loadState fetches again and the count goes from
        // 1 to 2.
        repository.dismiss()
        repository.loadState()
        assertEquals(2, fetches())

        // With the flag off, loadState fails without a request, so the count stays at 2.
        assertTrue(repository(flagOn = false).loadState().isFailure)
        assertEquals(2, fetches())
    }

    @Test
    fun theAnalyticsPassStatusAsksTheServerOnlyForASignedInCustomer() = runBlocking {
        // The stub answers "isLoggedIn" with false and any other method with null.
        val signedOut = PreferenceGatedEligibilityUseCase(repository(flagOn = true), stub<AuthPreferences> { if (it == "isLoggedIn") false else null })
        // Signed out, fetchStatus is false and no request is made.
        assertFalse(signedOut.fetchStatus())
        assertEquals(0, fetches())

        val signedIn = PreferenceGatedEligibilityUseCase(repository(flagOn = true), stub<AuthPreferences> { if (it == "isLoggedIn") true else null })
        // Signed in, exactly one request is made. The status is still false for this server's
        // customer, who loaded NoPass in the first test.
        assertFalse(signedIn.fetchStatus())
        assertEquals(1, fetches())
    }
}
