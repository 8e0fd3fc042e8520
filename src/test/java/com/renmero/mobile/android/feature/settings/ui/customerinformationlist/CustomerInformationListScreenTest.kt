/*
 * Renders CustomerInformationListScreen in a compose rule over a real
 * CustomerInformationListViewModel and CustomerInformationEventHandler, with the other
 * dependencies built as dynamic proxies that answer by method name alone. show queues the results
 * the manifest use case returns, one per execute call, so a test can script a failure followed by
 * a success to exercise retry. Navigation to details is captured by a Navigator registered for
 * StaticContentNavigationTarget, which appends each route to routes. The ConfigModel proxy's
 * isEmailEnabled and isChatEnabled answers switch the error state between a retry button and call
 * and email actions.
 */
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

/** The customer information list: an offline load offers a retry and the reloaded item opens its details page; with email and chat on, an error offers call and email instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerInformationListScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it applies before composeRule starts and is undone
     * after composeRule finishes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Each method on the proxy returns answer(method name) and ignores the arguments, so overloads
     * with the same name share one answer.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * An activity that Robolectric drives through setup; it supplies resource strings, the
     * IntentResolver and the host for the fragment.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val routes = mutableListOf<Navigator.Route>()

    /** The screen over a view model whose content loads answer [loads] in turn; [contactable]: email and chat are on. */
    private fun show(loads: ArrayDeque<Any>, contactable: Boolean = false) {
        // A bare fragment added under the tag host with commitNow, so it is attached before the
        // screen's fragment lambda returns it.
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val details = object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } }
        // isEmailEnabled and isChatEnabled follow contactable, other members starting with "is"
        // answer false so they still return a Boolean, and everything else answers null.
        val config = fake<ConfigModel> { if (it == "isEmailEnabled" || it == "isChatEnabled") contactable else if (it.startsWith("is")) false else null }
        val consent = fake<ConsentManager> { false }
        // execute removes the head of loads, so every load, retries included, consumes the next
        // scripted result; a load on an empty deque throws NoSuchElementException.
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
        // The screen's second argument is given the host fragment added above.
        composeRule.setContent { CustomerInformationListScreen(viewModel) { fragment } }
    }

    // The error title is drawn after an inline icon (placeholder characters), so it is matched as a substring.
    @Test
    fun offlineLoadRetriesAndTheItemOpensItsDetails() {
        // Title, HTML and id that the details route must carry back unchanged.
        val faq = StaticContent("Delivery FAQ", "<p>faq</p>", id = "faq")
        // The first load fails offline and shows the no-connection notice; the retry consumes the
        // success holding faq.
        show(ArrayDeque(listOf<Any>(Result.Failure(OfflineException()), Result.Success(listOf(faq)))))

        composeRule.onNodeWithText(activity.getString(R.string.core_no_connection_notice_header), substring = true).assertExists()
        composeRule.onNodeWithText(activity.getString(R.string.core_try_again_button)).performClick()
        composeRule.onNodeWithText("Delivery FAQ").performClick()
        composeRule.waitForIdle()

        // single() fails unless exactly one route was sent, so neither the failed load nor the
        // retry may navigate.
        val opened = routes.single() as CustomerInformationDetailsNavigationParams
        // Compares the route's title, htmlContent and contentPageId with the item's title, content
        // and id in that order.
        assertEquals(listOf("Delivery FAQ", "<p>faq</p>", "faq"), listOf(opened.title, opened.htmlContent, opened.contentPageId))
    }

    @Test
    fun withEmailAndChatAnErrorOffersCallAndEmailInsteadOfRetry() {
        // Only one result is queued, so any retry the screen made would throw on the empty deque.
        show(ArrayDeque(listOf<Any>(Result.Failure(IllegalStateException("down")))), contactable = true)

        composeRule.onNodeWithText(activity.getString(R.string.core_generic_error_message), substring = true).assertExists()
        composeRule.onNodeWithText(activity.getString(R.string.core_call_us)).assertExists()
        composeRule.onNodeWithText(activity.getString(R.string.core_email_us)).assertExists()
        // With contactable set, the error offers no retry button.
        composeRule.onNodeWithText(activity.getString(R.string.core_try_again_button)).assertDoesNotExist()
    }
}
