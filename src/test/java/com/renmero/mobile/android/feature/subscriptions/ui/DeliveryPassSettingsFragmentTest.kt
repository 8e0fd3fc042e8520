package com.renmero.mobile.android.feature.subscriptions.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.feature.subscriptions.domain.DeliveryPassSettingsStateProvider
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionActions
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The delivery pass settings page: it dismisses the pass banner, logs a page view, and shows the generic error while the pass is switched off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class DeliveryPassSettingsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun withThePassSwitchedOffTheGenericErrorIsShown() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val calls = mutableListOf<String>()
        val subscriptions = object : SubscriptionView {
            override suspend fun loadState(): Result<SubscriptionPass> = error("not loaded while switched off")
            override suspend fun refresh(): Boolean = false
            override fun dismiss() { calls += "dismiss" }
        }
        val provider = DeliveryPassSettingsStateProvider(
            subscriptions, IsFeatureEnabledUseCase { false }, app.resources, fake<MoneyFormatter>(), ErrorMessageProvider(app.resources),
        )
        app.injectors = listOf(DeliveryPassSettingsFragmentComponent::class.java)
        app.viewModels = mapOf(
            DeliveryPassViewModel::class.java to {
                DeliveryPassViewModel(
                    provider, fake<AddressSupplier>(), SubscriptionActions(subscriptions), SubscriptionModelMapper(),
                    fake<ContentBlockTracker>(),
                    fake<PageViewTracker> { if (it == "createPageViewId") null.also { calls += "pageView" } else if (it == "getEventFlow") emptyFlow<Any>() else null },
                    SubscriptionNavigationHelper(fake<Navigator>(), fake<DeepLinkLauncher>()),
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        fm.beginTransaction().add(android.R.id.content, DeliveryPassSettingsFragment()).commitNow()

        composeRule.onNodeWithText(app.getString(ResourceIds.genericError), substring = true).assertExists()
        assertEquals(listOf("dismiss", "pageView"), calls.distinct())
    }
}
