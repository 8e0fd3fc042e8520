package com.renmero.mobile.android.feature.settings.ui.account

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.settings.domain.usecase.SettingsItemsUseCase
import com.renmero.mobile.android.lib.contactdetails.navigation.ContactDetailsParams
import com.renmero.mobile.android.lib.contactdetails.navigation.ContactDetailsScreen
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account settings fragment: its page gets the view model through Hilt and opens contact details for this fragment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AccountSettingsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun accountDetailsOpensContactDetailsForTheFragment() {
        val routes = mutableListOf<Navigator.Route>()
        val flags = IsFeatureEnabledUseCase { false }
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(AccountSettingsInjector::class.java)
        app.viewModels = mapOf(
            AccountSettingsViewModel::class.java to {
                AccountSettingsViewModel(
                    EventIdProvider { UUID.randomUUID() }, SettingsItemsUseCase(flags),
                    NavigatorRegistry(mapOf(ContactDetailsScreen::class.java to object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } })),
                    flags, FakePageViewTracker(),
                    object : ContentBlockTracker {
                        override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
                        override fun markViewed(pageViewId: UUID) {}
                        override fun replaceId(pageViewId: UUID): UUID = pageViewId
                    },
                    DeepLinkHandler(object : DeepLinkLauncher {
                        override fun launchDeepLinkWithId(activity: Activity, uri: Uri, id: UUID, fallback: Any?) {}
                        override fun launchDeepLink(activity: Activity, uri: Uri, params: Map<*, *>, fallback: Uri?) {}
                    }),
                )
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = AccountSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithText(activity.getString(ResourceIds.settings_account_details)).performClick()
        composeRule.waitForIdle()

        assertSame(fragment, (routes.single() as ContactDetailsParams).fragment)
    }
}
