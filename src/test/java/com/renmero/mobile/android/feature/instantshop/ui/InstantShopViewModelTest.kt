/*
 * Builds InstantShopViewModel over Robolectric's connectivity service, a recording EventIdProvider
 * and a SavedStateHandle that holds a random page view id. Each test calls addToCart and reads the
 * action held in state. The service starts out online, and the offline test clears its active
 * network before the view model is made.
 */
package com.renmero.mobile.android.feature.instantshop.ui

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.network.NetworkStatusProvider
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/** The add button of the instant shop screen: online it asks for the load with the route's page view id, offline it only shows an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantShopViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Runs on Dispatchers.Unconfined with a clock that answers 0L; the same instance fills two
     * constructor parameters.
     */
    private val notifications = SaltNotificationManager(Dispatchers.Unconfined) { 0L }
    /**
     * Stored in the handle as a string under pageViewId, and the load action must carry it back as
     * this same UUID.
     */
    private val pageViewId = UUID.randomUUID()

    private val tracker = FakePageViewTracker()

    private fun viewModel() = InstantShopViewModel(
        SavedStateHandle(mapOf("pageViewId" to pageViewId.toString())),
        EventIdProvider { events += it; UUID.randomUUID() },
        NetworkStatusProvider(connectivity),
        tracker,
        notifications,
        notifications,
        context.resources,
    )

    @Test
    fun addingOnlineAsksForTheLoadWithTheRoutesPageViewId() {
        val viewModel = viewModel()

        viewModel.addToCart()

        // The action is read through the two value layers of state and must be a load carrying the
        // page view id.
        assertEquals(InstantShopAction.LoadInstantShop(pageViewId), viewModel.state.value.value)
        // Exactly one event in each test: the tap is tracked whether or not a load follows.
        assertEquals(1, events.size)
    }

    @Test
    fun addingOfflineLoadsNothing() {
        // Done before the view model is built: with no active network info the provider reports
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val viewModel = viewModel()

        viewModel.addToCart()

        assertNull(viewModel.state.value.value)
        assertEquals(1, events.size)
    }
}
