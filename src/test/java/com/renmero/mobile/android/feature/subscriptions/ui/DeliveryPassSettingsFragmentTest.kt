package com.renmero.mobile.android.feature.subscriptions.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.locale.LocaleProvider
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
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import org.robolectric.Robolectric
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The delivery pass settings activity (the page from account settings: DeliveryPassJobTest, from the app's start): it hosts the page, which dismisses the pass banner, logs a page view, and shows the generic error while the pass is switched off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class DeliveryPassSettingsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val calls = mutableListOf<String>()

    /** The stand-in component: the view model over a switched-off pass; the activity gets its base fields. */
    private fun register(
        subscriptions: SubscriptionView = object : SubscriptionView {
            override suspend fun loadState(): Result<SubscriptionPass> = error("not loaded while switched off")
            override suspend fun refresh(): Boolean = false
            override fun dismiss() { calls += "dismiss" }
        },
        passOn: Boolean = false,
    ) {
        val provider = DeliveryPassSettingsStateProvider(
            subscriptions, IsFeatureEnabledUseCase { passOn }, app.resources, fake<MoneyFormatter>(), ErrorMessageProvider(app.resources),
        )
        app.injectors = listOf(DeliveryPassSettingsFragmentComponent::class.java, DeliveryPassSettingsActivityComponent::class.java)
        app.inject = {
            if (it is DeliveryPassSettingsActivity) {
                BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder> { name -> null.also { if (name == "bindToActivity") calls += "toolbar" } })
            }
        }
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
    }

    @Test
    fun theSettingsActivityHostsThePageUnderItsTitle() {
        register()

        Robolectric.buildActivity(DeliveryPassSettingsActivity::class.java).setup()

        composeRule.onNodeWithText(app.getString(ResourceIds.genericError), substring = true).assertExists()
        assertEquals(listOf("toolbar", "dismiss", "pageView"), calls.distinct())
    }
}
