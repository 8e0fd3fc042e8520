package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import org.junit.Assert.assertTrue
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsResolver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsSaver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsUpdater
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsValidator
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.ContactDetailsDynamicViewModel
import com.renmero.mobile.android.feature.contactdetails.domain.FormChangeDetector
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsPerformanceMonitor
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The checkout user details page: when no details form comes back there is nothing to fill in, and it goes on to the checkout summary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UserFormCheckoutFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun withoutAFormThePageGoesOnToTheCheckoutSummary() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val tracker = fake<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null }
        val monitor = ContactDetailsPerformanceMonitor(fake<Tracing> { name -> if (name == "isTracing") false else null })
        val formRepository = fake<com.renmero.mobile.android.feature.contactdetails.domain.repository.ContactDetailsRepository> { null }
        val validator = ContactDetailsValidator()
        val routes = mutableListOf<Navigator.Route>()
        val navigator = object : Navigator {
            override fun navigate(route: Navigator.Route) { routes += route }
        }
        app.injectors = listOf(CheckoutFragmentInjector::class.java)
        app.viewModels = mapOf(
            UserFormCheckoutViewModel::class.java to { handle -> UserFormCheckoutViewModel(navigator, handle) },
            ContactDetailsDynamicViewModel::class.java to { _ ->
                ContactDetailsDynamicViewModel(
                    ErrorMessageProvider(app.resources), fake { null }, fake<AuthPreferences> { name -> if (name == "isLoggedIn") true else null },
                    tracker, fake<ConfigModel> { null }, fake { null }, fake<ContentBlockTracker> { null },
                    ContactDetailsSaver(formRepository), ContactDetailsUpdater(formRepository), fake<DeepLinkLauncher> { null },
                    validator, ContactDetailsResolver(validator), FormChangeDetector(), monitor,
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, UserFormCheckoutFragment()).commitNow()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(routes.single() is CheckoutSummaryParams)
    }
}
