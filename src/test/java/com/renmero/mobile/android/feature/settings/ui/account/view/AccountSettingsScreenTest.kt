package com.renmero.mobile.android.feature.settings.ui.account.view

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.settings.domain.usecase.SettingsItemsUseCase
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsViewModel
import com.renmero.mobile.android.lib.contactdetails.navigation.ContactDetailsParams
import com.renmero.mobile.android.lib.contactdetails.navigation.ContactDetailsScreen
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account settings page: tapping "account details" opens contact details for the page's fragment, read only when the flag says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsScreenTest {

    private val composeRule = createComposeRule()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun accountDetailsRowOpensReadOnlyContactDetails() {
        val routes = mutableListOf<Navigator.Route>()
        val flags = IsFeatureEnabledUseCase { requested -> requested.any { it == FeatureFlag.READ_ONLY_CONTACT_DETAILS } }
        val viewModel = AccountSettingsViewModel(
            EventIdProvider { UUID.randomUUID() },
            SettingsItemsUseCase(flags),
            NavigatorRegistry(mapOf(ContactDetailsScreen::class.java to object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } })),
            flags,
            FakePageViewTracker(),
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
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        composeRule.setContent { AccountSettingsScreen({ fragment }, viewModel) }

        composeRule.onNodeWithText(activity.getString(ResourceIds.settings_account_details)).performClick()
        composeRule.waitForIdle()

        val opened = routes.single() as ContactDetailsParams
        assertSame(fragment, opened.fragment)
        assertEquals(true, opened.isReadOnly)
    }
}
