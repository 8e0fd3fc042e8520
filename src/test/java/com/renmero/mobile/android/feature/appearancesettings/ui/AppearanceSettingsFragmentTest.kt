package com.renmero.mobile.android.feature.appearancesettings.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.renmero.mobile.android.feature.appearancesettings.data.AppearanceSettingsRepositoryImpl
import com.renmero.mobile.android.feature.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.feature.appearancesettings.domain.usecase.UpdateAppearanceSettingsUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The appearance settings fragment shows its page with the view model Hilt gives it, and the page logs a view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AppearanceSettingsFragmentTest {

    private val folder = TemporaryFolder()
    private val composeRule = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(folder).around(composeRule)

    @Test
    fun theFragmentShowsThePageAndLogsAView() {
        var pageViews = 0
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val repository = AppearanceSettingsRepositoryImpl(PreferenceDataStoreFactory.create { File(folder.root, "a.preferences_pb") }, app.resources)
        app.injectors = listOf(AppearanceSettingsFragmentInjector::class.java)
        app.viewModels = mapOf(
            AppearanceSettingsViewModel::class.java to {
                AppearanceSettingsViewModel(
                    ObserveAppearanceSettingsUseCase(repository), UpdateAppearanceSettingsUseCase(repository),
                    SaltNotificationManager(Dispatchers.Main) { 3000L }, app.resources, FakePageViewTracker { pageViews++ },
                )
            },
        )
        val activity = HiltHostActivity.start()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AppearanceSettingsFragment()).commitNow()
        composeRule.waitForIdle()

        composeRule.onNodeWithTag("appearance_button_update").assertExists()
        assertEquals(1, pageViews)
    }
}
