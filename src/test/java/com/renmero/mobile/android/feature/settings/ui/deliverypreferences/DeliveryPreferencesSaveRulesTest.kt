/*
 * Builds DeliveryPreferencesViewModel with a getter that always succeeds and a setter that always
 * fails, then turns raw-product separation on and saves. Main is set to Dispatchers.Unconfined so
 * the load and the save finish before each call returns, and the assertions can follow without
 * waiting. The first constructor argument records each addNotification call's first two arguments,
 * so the test can check which status and message were shown.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences

import android.app.Application
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreference
import com.renmero.mobile.android.feature.settings.domain.usecase.SegregationGetter
import com.renmero.mobile.android.feature.settings.domain.usecase.SegregationSetter
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Saving the delivery preference: a failed save shows the info message, keeps the changed choice and clears the saving flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryPreferencesSaveRulesTest {

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aFailedSaveShowsTheInfoMessageAndKeepsTheChoice() {
        val resources = RuntimeEnvironment.getApplication().resources
        val shown = mutableListOf<Pair<Any?, Any?>>()
        val viewModel = DeliveryPreferencesViewModel(
            fake { name, args -> if (name == "addNotification") shown += args!![0] to args[1]; null },
            resources,
            fake<SegregationGetter> { _, _ -> Result.Success(DeliveryPreference("rpsp", "description", "Separate raw products", "false")) },
            fake<SegregationSetter> { _, _ -> Result.Failure(IllegalStateException("down")) },
            fake(),
        )
        // Loading first gives successState a value for the change and the save to act on; the
        // later assertions read it through a safe call.
        viewModel.loadPreferences()

        viewModel.onSeparateRawProductsChanged(true)
        viewModel.saveRawProductsSegregation()

        // Exactly one notification, with the INFO status and the toast error string.
        assertEquals(listOf(NotificationStatus.INFO to resources.getString(R.string.settings_featureDeliveryPreferences_toastError)), shown)
        // The true set before the failed save is still the choice shown.
        assertEquals(true, viewModel.successState?.separateRawProducts)
        // The failed save leaves isSaving false, not stuck at true.
        assertEquals(false, viewModel.successState?.isSaving)
    }
}
