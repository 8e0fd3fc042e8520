/*
 * Assembles the mapper from the app's own use cases. The device lookup runs over Robolectric's
 * context. The order count uses a counting repository and the user preference store. The delivery
 * pass check uses a repository whose Retrofit service talks to a local server. Login depends only
 * on whether accessToken is written to the preference store that both the count use case and the
 * auth token preferences read, so the two tests differ by that one write. Each test runs the
 * suspending map inside runBlocking.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook.mapper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.BuildProvider
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.preferences.AuthTokenPreferences
import com.renmero.mobile.android.feature.subscriptions.data.SubscriptionRepositoryImpl
import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionService
import com.renmero.mobile.android.feature.subscriptions.domain.usecase.PreferenceGatedEligibilityUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.order.domain.usecase.GetOrdersCountForLast90DaysUseCaseImpl
import com.renmero.mobile.android.lib.order.domain.repository.OrdersRepository
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice
import com.renmero.mobile.android.network.DeviceIdentifier
import com.renmero.mobile.android.service.analytics.events.RegistrationEvent
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Facebook registration event: customer id and its last digit, the phone's device type, the delivery pass
 * flag (the app's subscription check against the stand-in server, which holds no pass), and the 90-day order count only
 * for a logged-in user (the count's use case asks no repository otherwise).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationEventFacebookAnalyticsMapperTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * One preference store is shared by the order count use case and the auth token preferences,
     * so a single write changes what both of them see.
     */
    private val prefs = PreferenceStore(context, ".userprefs")
    /**
     * Raised on every repository query, so the logged-out test can prove the repository was never
     * asked.
     */
    private var countQueries = 0
    /**
     * Started when the class is constructed. JUnit creates a new instance for each test, so each
     * test gets its own server, which stopServer shuts down.
     */
    private val server = LocalServer().start()
    /**
     * The feature check given to the repository always returns true.
     */
    private val subscriptions = SubscriptionRepositoryImpl(
        standInRetrofit(server).create(SubscriptionService::class.java), DateTimeFormatter2(fake(), fake(), fake(), fake()), IsFeatureEnabledUseCase { true },
    )

    private val mapper = RegistrationEventFacebookAnalyticsMapper(
        GetCurrentDevice(DeviceIdentifier(context, unused(), BuildProvider())),
        GetOrdersCountForLast90DaysUseCaseImpl(
            object : OrdersRepository {
                // Always answers with 3 orders and counts the call.
                override suspend fun getOrdersCountForLast90Days(): Int? = 3.also { countQueries++ }
            },
            prefs,
        ),
        PreferenceGatedEligibilityUseCase(subscriptions, AuthTokenPreferences(prefs, PreferenceStore(context, "session-test"))),
    )

    @After
    fun stopServer() = server.stop()

    @Test
    fun aLoggedInUserGetsTheOrderCount() = runBlocking {
        // Writing an access token is the only thing that makes the user count as logged in here.
        prefs.putString("accessToken", "token")

        val event = mapper.map(RegistrationEvent("12345"))!!

        assertEquals("fb_mobile_complete_registration", event.eventName)
        val payload = event.payload!!
        // The four keys are read as strings in one list: the id, 5 as the last digit of 12345, the
        // device type, and the pass flag as the string false.
        assertEquals(listOf("12345", "5", "Android Mobile", "false"), listOf("CI", "LD", "DUC", "ODP").map { payload.getString(it) })
        // This key holds an Int, not a string, and equals the repository's 3.
        assertEquals(3, payload.getInt("POC"))
    }

    @Test
    fun aLoggedOutUserGetsNoOrderCount() = runBlocking {
        val payload = mapper.map(RegistrationEvent("9"))!!.payload!!

        assertFalse(payload.containsKey("POC"))
        // Zero queries shows that the count was skipped, not just left out of the payload.
        assertEquals(0, countQueries)
        // The pass flag is still present when logged out, and it is false.
        assertEquals("false", payload.getString("ODP"))
        // No request to a subscriptions path reached the server, so that false came without a
        // network call.
        assertTrue(server.received.none { it.path.contains("subscriptions") })
    }
}
