package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The address error screen: an undeliverable address gets its own title and page view, and learn more opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UniversalAddressNotFoundActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val pageViews = mutableListOf<PageId?>()

    private fun open(isAddressDeliverable: Boolean) {
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageViewTracker::class.java)) { _, m, args ->
            when (m.name) {
                "createPageViewId" -> { pageViews += (args!![0] as PageViewEvent).pageId; null }
                "getEventFlow" -> emptyFlow<Any>()
                else -> null
            }
        } as PageViewTracker
        app.injectors = listOf(NotFoundActivityComponent::class.java)
        app.inject = {
            val activity = it as UniversalAddressNotFoundActivity
            BaseActivity_MembersInjector.injectLocaleProvider(activity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(
                activity, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToolbarWithActionBinder::class.java)) { _, _, _ -> null } as ToolbarWithActionBinder,
            )
            UniversalAddressNotFoundActivity_MembersInjector.injectPageViewEventReporterHelper(activity, tracker)
        }
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        UniversalAddressNotFoundActivity.launch(isAddressDeliverable, opener)
        val intent = shadowOf(opener).nextStartedActivity

        Robolectric.buildActivity(UniversalAddressNotFoundActivity::class.java, intent).setup()
    }

    @Test
    fun anUndeliverableAddressShowsItsTitleAndLearnMoreOpensItsPage() {
        open(isAddressDeliverable = false)

        // The title is drawn after an inline icon (placeholder characters), so it is matched as a substring.
        composeRule.onNodeWithText(app.getString(ResourceIds.nonDeliveryAddressTitle), substring = true).assertExists()
        composeRule.waitForIdle()
        assertEquals(listOf<PageId?>(PageId.NON_DELIVERY_ADDRESS), pageViews)
        composeRule.onNodeWithText(app.getString(ResourceIds.addressNotFoundRetryButton)).performClick()
        assertEquals(UniversalAddressLearnMoreActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedLookupShowsTheAddressNotFoundTitleAndRecordsTheAddressErrorPage() {
        open(isAddressDeliverable = true)

        // The app bar shows the same title; the screen's heading carries it as its description.
        composeRule.onNodeWithContentDescription(app.getString(ResourceIds.addressNotFoundTitle)).assertExists()
        composeRule.waitForIdle()
        assertEquals(listOf<PageId?>(PageId.ADDRESS_ERROR), pageViews)
    }
}
