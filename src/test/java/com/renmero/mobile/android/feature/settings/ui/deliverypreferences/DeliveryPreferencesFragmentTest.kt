package com.renmero.mobile.android.feature.settings.ui.deliverypreferences

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreference
import com.renmero.mobile.android.feature.settings.domain.usecase.SegregationGetter
import com.renmero.mobile.android.feature.settings.domain.usecase.SegregationSetter
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The delivery preferences fragment: a saved choice shows the success notification over its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class DeliveryPreferencesFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aSavedChoiceShowsTheSuccessNotification() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(DeliveryPreferencesInjector::class.java)
        app.inject = { (it as DeliveryPreferencesFragment).errorMessageMapper = ErrorMessageMapper(it.requireContext()) }
        app.viewModels = mapOf(
            DeliveryPreferencesViewModel::class.java to {
                DeliveryPreferencesViewModel(
                    SaltNotificationManager(Dispatchers.Main) { 60_000L }, app.resources,
                    stub<SegregationGetter> { Result.Success(DeliveryPreference("rpsp", "description", "Separate raw products", "false")) },
                    fake<SegregationSetter> { _, _ -> Result.Success(Unit) }, stub(),
                )
            },
        )
        val activity = HiltHostActivity.start()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DeliveryPreferencesFragment()).commitNow()

        composeRule.onNodeWithTag("delivery_preference_screen_checkbox_test_tag").performClick()
        composeRule.onNodeWithTag("delivery_preference_screen_save_button_test_tag").performClick()
        composeRule.waitForIdle()

        composeRule.onNodeWithText((activity as Context).getString(R.string.settings_featureDeliveryPreferences_toastSuccess)).assertExists()
    }
}
