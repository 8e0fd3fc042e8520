package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.util.IntentResolver
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchManifestUseCase
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams
import com.renmero.mobile.android.lib.staticcontent.navigation.StaticContentNavigationTarget
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The customer information fragment: a listed page opens its details from this fragment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CustomerInformationListFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aListedPageOpensFromTheFragment() {
        val routes = mutableListOf<Navigator.Route>()
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val activity = HiltHostActivity.start()
        val config = stub<ConfigModel> { if (it.startsWith("is")) false else null }
        val consent = stub<com.renmero.mobile.android.lib.userconsent.ConsentManager> { false }
        app.injectors = listOf(CustomerInformationListFragmentInjector::class.java)
        app.viewModels = mapOf(
            CustomerInformationListViewModel::class.java to {
                CustomerInformationListViewModel(
                    stub<FetchManifestUseCase> { if (it == "execute") Result.Success(listOf(StaticContent("Delivery FAQ", "<p>faq</p>", id = "faq"))) else null },
                    FakePageViewTracker(), stub(),
                    CustomerInformationEventHandler(
                        NavigatorRegistry(mapOf(StaticContentNavigationTarget::class.java to object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } })),
                        stub(), IntentResolver(activity), consent, config,
                    ),
                    config, consent, stub { false }, stub(), SaltNotificationManager(Dispatchers.Main) { 3000L },
                )
            },
        )
        val fragment = CustomerInformationListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithText("Delivery FAQ").performClick()
        composeRule.waitForIdle()

        assertSame(fragment, (routes.single() as CustomerInformationDetailsNavigationParams).fromFragment)
    }
}
