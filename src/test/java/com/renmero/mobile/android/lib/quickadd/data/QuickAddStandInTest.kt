/*
 * Builds the real quick-add data source and sync repository on top of a Retrofit from
 * standInRetrofit that talks to a LocalServer. A dynamic proxy takes the place of AppPreferences
 * and records each value written to setQuickAddEnabled. The server starts when the test instance
 * is created and stops after each test.
 */
package com.renmero.mobile.android.lib.quickadd.data

import android.app.Application
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.lib.quickadd.data.datasource.local.QuickAddLocalDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddApi
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.ExceptionMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrdersMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddProductMapper
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.ConflictFailure
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Quick add over the app's Retrofit to the stand-in, with no placed order to add to: the orders list and a quick-cart
 * add both fail as "no upcoming orders" (ConflictFailure), and the failed add stores the server's eligibility (false).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickAddStandInTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own started server, which
     * tearDown then stops.
     */
    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun withNoPlacedOrderQuickAddReportsNoUpcomingOrders() = runBlocking {
        val stored = mutableListOf<Boolean>()
        // Every AppPreferences call returns null and only setQuickAddEnabled is recorded. A called
        // method with a primitive return type would throw on that null, so the code under test
        // must use only the setter or methods returning objects.
        val preferences = Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { _, method, args ->
            if (method.name == "setQuickAddEnabled") stored += args[0] as Boolean
            null
        } as AppPreferences
        // One orders mapper instance serves both the product mapper and the data source.
        val ordersMapper = QuickAddOrdersMapper()
        val dataSource = QuickAddDataSource(standInRetrofit(server).create(QuickAddApi::class.java), QuickAddProductMapper(ordersMapper), ExceptionMapper(), ordersMapper)

        // The data source has no access to preferences, so this call cannot add to the recorded
        // list.
        assertSame(ConflictFailure, dataSource.getOrders().exceptionOrNull())

        // The repository uses the same data source, plus a local data source that writes through
        // the recording proxy.
        val added = QuickAddSyncRepository(dataSource, QuickAddLocalDataSource(preferences))
            .submitWithRetry(null, null, 1, "p-1004", AnalyticsMetadata(null, null, null, null, null, null))
        assertSame(ConflictFailure, added.exceptionOrNull())
        // Exactly one write, false: the eligibility answer stored after the failed add.
        assertEquals(listOf(false), stored)
    }
}
