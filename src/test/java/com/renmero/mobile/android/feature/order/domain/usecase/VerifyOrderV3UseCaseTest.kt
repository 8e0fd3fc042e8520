/*
 * Runs the real order-store check on top of the store selector's real use cases. Preferences are
 * kept in an in-memory map, and the region check goes over Retrofit to a local server. Each test
 * reuses one storage object across several use case instances. useCase writes the named store into
 * that storage before building, so each call starts from the store it names. Assertions then read
 * the stored id and, where a change should reach the server, the server's recorded region.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import android.app.Application
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.order.OrderItem
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.order.domain.exception.ProcessOrderError
import com.renmero.mobile.android.feature.storeselector.data.PreferenceRegionRepository
import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.SelectorPreferences
import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RegionIdApi
import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RegionIdRemoteDataSource
import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RegionIdRepositoryImpl
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.ServiceInitializer
import com.renmero.mobile.android.feature.storeselector.domain.usecase.GetRegionIdUseCase
import com.renmero.mobile.android.feature.storeselector.domain.usecase.SelectStoreUseCaseImpl
import com.renmero.mobile.android.feature.storeselector.domain.usecase.SetRegionIdUseCase
import com.renmero.mobile.android.feature.storeselector.domain.usecase.regionid.RegionIdUseCase
import com.renmero.mobile.android.lib.storeselector.domain.exception.ChangeStoreError
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Checking an order's store, through the store selector's own use cases and the stand-in's region check: only with the
 * store selector on, for an editable order of another region, is the store changed; an unapproved change asks the
 * customer; with the selector on but no store selected it fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyOrderV3UseCaseTest {

    /**
     * Started when the instance is built. JUnit makes a new instance for each test, so each test
     * gets its own server, which stop closes.
     */
    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    /** Strings by property name: getX reads what setX stored. */
    private val values = mutableMapOf<String, Any?>()
    /**
     * Answers every AppPreferences method by its name. setX stores its first argument under X and
     * returns null. getX returns what was stored, or null if X was never set. Every other method
     * returns null.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        when {
            m.name.startsWith("set") -> { values[m.name.removePrefix("set")] = args[0]; null }
            m.name.startsWith("get") -> values[m.name.removePrefix("get")]
            else -> null
        }
    } as AppPreferences
    /**
     * Only getApplicationId has an answer; every other AppBuildInfo getter returns null.
     */
    private val buildInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppBuildInfo::class.java)) { _, m, _ ->
        if (m.name == "getApplicationId") "app" else null
    } as AppBuildInfo
    /**
     * The single store record that every use case built in a test reads and writes.
     */
    private val storage = PreferenceRegionRepository(SelectorPreferences(preferences, buildInfo))

    private fun order(editable: Boolean, region: String?) = OrderItem(
        isExternal = false, id = "o1", isEditable = editable, retailerRegionId = region, status = OrderStatus.FUTURE,
        statusMessage = "", totalPrice = Money.zero(CurrencyUnit.EUR), isFailed = false, startDate = null, endDate = null,
        addressName = null,
    )

    private fun useCase(selector: Boolean, storeId: String?): VerifyOrderV3UseCase {
        // A null storeId clears the selection, which the second test needs to reach the no-store
        // failure.
        if (storeId == null) storage.clearSelectedStore() else storage.saveSelectedStoreId(storeId)
        val currentStore = GetRegionIdUseCase(storage)
        // The region check goes through Retrofit to the local server, so an applied store change
        // shows up in server.state.
        val regionCheck = RegionIdUseCase(RegionIdRepositoryImpl(RegionIdRemoteDataSource(standInRetrofit(server).create(RegionIdApi::class.java))))
        val changeStore = SelectStoreUseCaseImpl(currentStore, SetRegionIdUseCase(storage), regionCheck, ServiceInitializer(emptySet()))
        // The feature flag lambda returns selector whatever flag it is asked about.
        return VerifyOrderV3UseCase(currentStore, IsFeatureEnabledUseCase { selector }, changeStore)
    }

    @Test
    fun onlyAnEditableOrderOfAnotherRegionChangesTheStore() = runBlocking {
        // Three cases that must leave the store alone: selector off, an order that cannot be
        // edited, and an order with no region.
        useCase(selector = false, storeId = "r1").checkOrderStore(order(true, "r2"), true)
        useCase(selector = true, storeId = "r1").checkOrderStore(order(false, "r2"), true)
        useCase(selector = true, storeId = "r1").checkOrderStore(order(true, null), true)
        assertEquals("r1", storage.selectedStoreId)
        // The order is in the region already stored, so the stored id stays r2.
        useCase(selector = true, storeId = "r2").checkOrderStore(order(true, "r2"), true)
        assertEquals("r2", storage.selectedStoreId)
        // The server's region still reads "1", not "r2", so this same-region check did not send
        // the order's region.
        assertEquals("1", server.state.region?.retailerRegionId)

        // Stored r1, order in r2, change approved: both the stored id and the server's region
        // become r2.
        useCase(selector = true, storeId = "r1").checkOrderStore(order(true, "r2"), true)
        assertEquals("r2", storage.selectedStoreId)
        assertEquals("r2", server.state.region?.retailerRegionId)
    }

    @Test
    fun anUnapprovedChangeAsksTheCustomerAndAMissingStoreFails() = runBlocking {
        // With approval false the check throws. runCatching keeps the exception, and
        // exceptionOrNull gives null if nothing was thrown, which would fail the next assertion.
        val asked = runCatching { useCase(true, "r1").checkOrderStore(order(true, "r2"), false) }.exceptionOrNull()
        assertTrue(asked is ProcessOrderError.UserConfirmationRequiredForProcessingOrderException)
        // The store selector's own confirmation error is kept as the cause.
        assertTrue(asked!!.cause is ChangeStoreError.NeedsUserConfirmation)
        assertEquals("r1", storage.selectedStoreId)

        val missing = runCatching { useCase(true, null).checkOrderStore(order(true, "r2"), true) }.exceptionOrNull()
        // Comparing classes with assertSame requires exactly IllegalStateException, not a
        // subclass.
        assertSame(IllegalStateException::class.java, missing?.javaClass)
    }
}
