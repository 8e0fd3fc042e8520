package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.IntentResolver
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchManifestUseCase
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams
import com.renmero.mobile.android.lib.staticcontent.navigation.StaticContentNavigationTarget
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The customer information list: an offline load offers a retry; the reloaded item opens its details page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerInformationListScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun offlineLoadRetriesAndTheItemOpensItsDetails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val faq = StaticContent("Delivery FAQ", "<p>faq</p>", id = "faq")
        val loads = ArrayDeque(listOf<Any>(Result.Failure(OfflineException()), Result.Success(listOf(faq))))
        val routes = mutableListOf<Navigator.Route>()
        val details = object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } }
        val config = fake<ConfigModel> { if (it.startsWith("is")) false else null }
        val consent = fake<ConsentManager> { false }
        val viewModel = CustomerInformationListViewModel(
            fake<FetchManifestUseCase> { if (it == "execute") loads.removeFirst() else null },
            fake<PageViewTracker> { if (it == "getEventFlow") emptyFlow<Any>() else null },
            fake<ContentBlockTracker> { null },
            CustomerInformationEventHandler(
                NavigatorRegistry(mapOf(StaticContentNavigationTarget::class.java to details)),
                fake<DeepLinkLauncher> { null },
                IntentResolver(activity),
                consent,
                config,
            ),
            config,
            consent,
            fake<IsFeatureEnabledUseCase> { false },
            fake<PerformanceMonitor> { null },
            SaltNotificationManager(Dispatchers.Main) { 3000L },
        )

        composeRule.setContent { CustomerInformationListScreen(viewModel) { fragment } }
        composeRule.onNodeWithText(activity.getString(R.string.core_no_connection_notice_header)).assertExists()
        composeRule.onNodeWithText(activity.getString(R.string.core_try_again_button)).performClick()
        composeRule.onNodeWithText("Delivery FAQ").performClick()
        composeRule.waitForIdle()

        val opened = routes.single() as CustomerInformationDetailsNavigationParams
        assertEquals(listOf("Delivery FAQ", "<p>faq</p>", "faq"), listOf(opened.title, opened.htmlContent, opened.contentPageId))
    }
}
