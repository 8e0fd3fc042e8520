/*
 * Checks that ConsentedOrderHistoryUseCase calls the repository only when
 * AuthPreferences.isLoggedIn and ConsentManager.isInitialized both answer true. The stubs answer
 * by method name, and the repository stub logs each call, so `fetched` shows whether any fetch
 * happened.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The order history the analytics read: the upcoming orders only for a logged-in user once consent is set up, else nothing is fetched. */
class ConsentedOrderHistoryUseCaseTest {

    @Test
    fun upcomingOrdersOnlyWhenLoggedInAndConsentIsSetUp() = runBlocking {
        val fetched = mutableListOf<String>()
        // Every repository method logs its name and returns the string upcoming.
        val repository = stub<OrderHistoryRepository> { name -> fetched += name; "upcoming" }
        fun useCase(loggedIn: Boolean, consent: Boolean) = ConsentedOrderHistoryUseCase(
            repository,
            stub<AuthPreferences> { name -> if (name == "isLoggedIn") loggedIn else null },
            stub<ConsentManager> { name -> if (name == "isInitialized") consent else null },
        )

        assertNull(useCase(loggedIn = false, consent = true).invoke())
        assertNull(useCase(loggedIn = true, consent = false).invoke())
        // Neither refused case reached the repository.
        assertEquals(emptyList<String>(), fetched)
        assertEquals("upcoming", useCase(loggedIn = true, consent = true).invoke())
        // The allowed case made exactly one call, to getUpcomingOrders.
        assertEquals(listOf("getUpcomingOrders"), fetched)
    }
}
