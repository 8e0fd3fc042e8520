/*
 * Wires DeliveryPreferencesViewModel to the app's repository, data source and mapper, with
 * Retrofit pointed at a LocalServer started for each test instance and stopped in tearDown.
 * Requests go over the network on other threads, so the test polls the view model's state against
 * a ten-second deadline rather than relying on the unconfined Main dispatcher alone. A change is
 * saved through one view model and then loaded with a fresh one, so the second load can show true
 * only if the server kept the saved value.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences

import android.app.Application
import com.renmero.mobile.android.feature.settings.data.DeliverySettingsRepositoryImpl
import com.renmero.mobile.android.feature.settings.data.datasource.network.DeliveryPreferencesApi
import com.renmero.mobile.android.feature.settings.data.datasource.network.DeliveryPreferencesDataSource
import com.renmero.mobile.android.feature.settings.data.datasource.network.mapper.SettingsDomainMapper
import com.renmero.mobile.android.feature.settings.domain.usecase.RawProduceSegregationGetter
import com.renmero.mobile.android.feature.settings.domain.usecase.RawProduceSegregationSetter
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The delivery preferences screen over the app's Retrofit to the stand-in: the raw-produce choice loads, and a saved choice is what the next load shows. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryPreferencesStandInTest {

    /**
     * Started when the instance is built; JUnit builds a new instance per test, so each test gets
     * its own server.
     */
    private val server = LocalServer().start()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        // Main is restored before the server stops.
        server.stop()
    }

    /**
     * Each call builds an independent view model and repository over the same server, so nothing
     * held by one view model reaches the next.
     */
    private fun viewModel(): DeliveryPreferencesViewModel {
        val repository = DeliverySettingsRepositoryImpl(DeliveryPreferencesDataSource(standInRetrofit(server).create(DeliveryPreferencesApi::class.java), SettingsDomainMapper()))
        return DeliveryPreferencesViewModel(SaltNotificationManager(Dispatchers.Main) { 60_000L }, RuntimeEnvironment.getApplication().resources,
            RawProduceSegregationGetter(repository), RawProduceSegregationSetter(repository), stub())
    }

    /**
     * Polls every 20 ms while state is still Idle, for at most 10 000 ms, then returns whatever
     * state it reached; a load that never leaves Idle returns Idle and the caller's cast fails.
     */
    private fun DeliveryPreferencesViewModel.loaded(): DeliveryPreferencesState {
        loadPreferences()
        val until = System.currentTimeMillis() + 10_000
        while (state.value == DeliveryPreferencesState.Idle && System.currentTimeMillis() < until) Thread.sleep(20)
        return state.value
    }

    @Test
    fun theRawProduceChoiceLoadsAndSaves() {
        val first = viewModel()
        assertEquals(false, (first.loaded() as DeliveryPreferencesState.Success).separateRawProducts)

        first.onSeparateRawProductsChanged(true)
        first.saveRawProductsSegregation()
        val until = System.currentTimeMillis() + 10_000
        // Keeps polling while successState is null or still saving, and stops once isSaving is
        // exactly false or ten seconds have passed.
        while (first.successState?.isSaving != false && System.currentTimeMillis() < until) Thread.sleep(20)

        // A second view model loads from the server, so true here means the save reached it.
        assertEquals(true, (viewModel().loaded() as DeliveryPreferencesState.Success).separateRawProducts)
    }
}
