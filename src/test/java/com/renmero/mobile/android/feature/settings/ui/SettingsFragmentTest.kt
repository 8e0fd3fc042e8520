package com.renmero.mobile.android.feature.settings.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.settings.analytics.SettingsAnalyticsTracker
import com.renmero.mobile.android.feature.settings.domain.usecase.MenuItemsUseCase
import com.renmero.mobile.android.feature.settings.ui.delegate.DeliveryDestinationsUpdater
import com.renmero.mobile.android.feature.settings.ui.delegate.SettingsDelegate2
import com.renmero.mobile.android.lib.auth.domain.usecase.RefreshAuthUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.flagPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The More page, opened by a signed-in user: it logs them out on resume unless they signed in through the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SettingsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private var logouts = 0

    private fun open(browserSignIn: Boolean) {
        val logout = object : RefreshAuthUseCase {
            override suspend fun execute(): Result<Unit> = Result.failure<Unit>(IllegalStateException("offline")).also { logouts++ }
        }
        // Not reached on a failed logout (it would clear the analytics user id).
        val reporter = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            .let { it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, FirebaseAnalyticsReporter::class.java) }
        val delegate = SettingsDelegate2(
            logout, fake(), flagPreferences(mutableMapOf("AnalyticsEnabled" to browserSignIn)), fake<AuthPreferences> { _, _ -> true },
            IsFeatureEnabledUseCase { false }, reporter as FirebaseAnalyticsReporter, fake(),
        )
        val viewModel = SettingsViewModel(
            fake(), FakePageViewTracker(), ClipboardCopier(null, null), fake(),
            fake { name, _ -> if (name == "getItemsFlow") emptyFlow<Any>() else null },
            fake { _, _ -> false }, MenuItemsUseCase(null, null, null, null, null, null, null, null, null),
            SettingsItemFactory(null, null, null, null), SettingsActionMapper(), delegate,
            fake { name, _ -> if (name == "stateFlow") emptyFlow<Any>() else null },
            DeliveryDestinationsUpdater(fake()), fake(), fake(), fake(),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L }, fake(), SettingsAnalyticsTracker(FakePageViewTracker()),
            IsFeatureEnabledUseCase { false },
        )
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(SettingsFragmentInjector::class.java)
        app.inject = {
            (it as SettingsFragment).apply {
                settingsNavigation = SettingsNavigation(NavigatorRegistry(emptyMap()), fake(), fake(), fake(), fake())
                deliveryDestinationSelectorFactory = fake()
            }
        }
        app.viewModels = mapOf(SettingsViewModel::class.java to { _ -> viewModel })
        val activity = HiltHostActivity.start()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        composeRule.waitForIdle()
    }

    @Test
    fun aBrowserSignedInUserStaysSignedIn() {
        open(browserSignIn = true)
        assertEquals(0, logouts)
    }

    @Test
    fun aUserSignedInOtherwiseIsLoggedOut() {
        open(browserSignIn = false)
        assertEquals(1, logouts)
    }
}
