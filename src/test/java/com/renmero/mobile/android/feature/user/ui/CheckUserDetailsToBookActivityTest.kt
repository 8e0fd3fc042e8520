package com.renmero.mobile.android.feature.user.ui

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.feature.common.navigation.MainActivityNavigator
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsResolver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsSaver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsUpdater
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsValidator
import com.renmero.mobile.android.feature.contactdetails.domain.FormChangeDetector
import com.renmero.mobile.android.feature.contactdetails.dynamic.ContactDetailsTextFormatter
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.ContactDetailsDynamicViewModel
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsPerformanceMonitor
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.feature.slot.navigation.BookSlotNavigator
import com.renmero.mobile.android.feature.slot.navigation.SlotNavigator
import com.renmero.mobile.android.feature.user.data.network.UserDetailsDynamicFormRestClient
import com.renmero.mobile.android.feature.user.data.network.UserDetailsRestClient
import com.renmero.mobile.android.feature.user.di.UserNavigationModule
import com.renmero.mobile.android.feature.user.navigation.CheckUserDetailsToBookNavigator
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.lib.slot.navigation.SlotNavigationDestination
import com.renmero.mobile.android.lib.user.navigation.CheckUserDetailsToBookParams
import com.renmero.mobile.android.lib.user.navigation.UserDetailsToBookRoute
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The user details check before booking, opened through its route in the app's navigator: its form loads from the
 * stand-in's user details form, and submitting it stores the details and goes on to book a slot (the main screen's
 * slot container with the booking flags), finishing with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CheckUserDetailsToBookActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theFormLoadsFromTheStandInAndSubmittingGoesOnToBookASlot() {
        val retrofit = standInRetrofit(server)
        val navigator = ShoppingNavigator(
            mapOf(
                UserDetailsToBookRoute::class.java to CheckUserDetailsToBookNavigator(UserNavigationModule.provideCheckUserDetailsNavigationModule()),
                SlotNavigationDestination::class.java to BookSlotNavigator(SlotNavigator(MainActivityNavigator())),
            ),
        )
        app.injectors = listOf(CheckUserDetailsToBookActivity_GeneratedInjector::class.java)
        app.inject = {
            (it as CheckUserDetailsToBookActivity).apply {
                toolbarBinder = stub()
                localeProvider = LocaleProvider { Locale.UK }
                dynamicFormViewModelFactory = ContactDetailsDynamicViewModel.Factory { load, submit -> formViewModel(load, submit) }
                pageViewTracker = FakePageViewTracker()
                isFeatureEnabledUseCase = stub { false }
                userDetailsDynamicFormRestClient = UserDetailsDynamicFormRestClient(retrofit.create(UserDetailsRestClient::class.java))
                dynamicFieldLabelFormatter = ContactDetailsTextFormatter(app)
                firebasePerformanceMeter = stub()
                shoppingNavigator = navigator
            }
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val group = ShippingGroupData("HOME_DELIVERY", "order-7")

        navigator.navigate(CheckUserDetailsToBookParams(host, checkoutWalk = true, shippingGroup = group, isEditingOrder = false))
        val activity = Robolectric.buildActivity(CheckUserDetailsToBookActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // the title is set once the form has loaded
        waitUntil { activity.title == "user_details_activity_title" }
        composeRule.onNodeWithTag("text_field_firstName").performTextReplacement("Robin")
        composeRule.onNodeWithTag("dynamic_form_displayed").performScrollToNode(hasTestTag("dynamic_form_submit_button"))
        composeRule.onNodeWithTag("dynamic_form_submit_button").performClick()
        waitUntil { activity.isFinishing }

        assertEquals("Robin", server.state.customer.firstName)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(R.id.slotContainer, main.getIntExtra("argNavResId", 0))
        val args = main.getBundleExtra("argNavArgs")!!
        assertTrue(args.getBoolean("key_checkout_walk"))
        assertEquals(group, args.getParcelable<ShippingGroupData>("extraShippingGroup"))
    }

    private fun formViewModel(load: ContactDetailsSaver, submit: ContactDetailsUpdater): ContactDetailsDynamicViewModel {
        val validator = ContactDetailsValidator()
        return ContactDetailsDynamicViewModel(
            ErrorMessageProvider(app.resources), stub(), stub<AuthPreferences> { name -> if (name == "isLoggedIn") true else null },
            fake<PageViewTracker>(), stub(), stub(), stub(),
            load, submit, stub(),
            validator, ContactDetailsResolver(validator), FormChangeDetector(), ContactDetailsPerformanceMonitor(stub<Tracing> { name -> if (name == "isTracing") false else null }),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )
    }

    /** Idles the main looper until [done], for up to 15 s (the form goes over the IO scheduler). */
    private fun waitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.waitForIdle()
        }
        assertTrue(done())
    }
}
