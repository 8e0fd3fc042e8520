package com.renmero.mobile.android.feature.deliverymethods.ui

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.delivery.data.DeliveryChannelRepository
import com.renmero.mobile.android.feature.delivery.repository.DeliveryRepository
import com.renmero.mobile.android.feature.delivery.usecase.DeliveryChannelUseCase
import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelApi
import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.dto.DeliveryChannelDto
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionActions
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The delivery method selector page: it lists the loaded methods, and a tapped method opens slot booking for it with the page's checkout flags; a failed load is retried on return. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class DeliveryMethodSelectorActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val routes = mutableListOf<Navigator.Route>()
    private val channels = listOf(
        DeliveryChannelDto(DeliveryMethod.HOME_DELIVERY, "Home delivery", "To your door"),
        DeliveryChannelDto(DeliveryMethod.CUSTOMER_COLLECTION, "Click and collect", "From a store"),
    )

    private fun open(api: DeliveryChannelApi): ActivityController<DeliveryMethodSelectorActivity> {
        val subscription = object : SubscriptionView {
            override suspend fun loadState(): kotlin.Result<SubscriptionPass> = kotlin.Result.failure(IllegalStateException("no pass"))
            override fun dismiss() = Unit
            override suspend fun refresh(): Boolean = false
        }
        val main = Dispatchers.Main
        app.injectors = listOf(DeliveryMethodSelectorInjector::class.java)
        app.inject = {
            val activity = it as DeliveryMethodSelectorActivity
            BaseActivity_MembersInjector.injectLocaleProvider(activity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(activity, stub<ToolbarWithActionBinder>())
            DeliveryMethodSelectorMembers.setNavigator(activity, object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } })
            DeliveryMethodSelectorMembers.setGridCalculator(activity, stub())
            DeliveryMethodSelectorMembers.setUriHandler(activity, stub())
        }
        app.viewModels = mapOf(
            DeliveryMethodSelectorViewModel::class.java to { handle ->
                DeliveryMethodSelectorViewModel(
                    SubscriptionActions(subscription),
                    DeliveryChannelUseCase(
                        DeliveryRepository(DeliveryChannelRepository(api) { DeliveryChannelOverview(it.deliveryMethod, it.title.orEmpty(), it.subtext.orEmpty()) }),
                        subscription,
                        AppCoroutinesDispatchers(main, main, main),
                    ),
                    stub(), FakePageViewTracker(), app.resources, stub(), handle,
                )
            },
        )
        val intent = Intent(app, DeliveryMethodSelectorActivity::class.java).putExtra("key_checkout_walk", true).putExtra("key_editing_order", false)

        return Robolectric.buildActivity(DeliveryMethodSelectorActivity::class.java, intent).setup()
    }

    @Test
    fun aTappedMethodOpensSlotBookingForIt() {
        val activity = open(object : DeliveryChannelApi {
            override suspend fun fetchDeliveryChannels(shouldFilter: Boolean): Result<List<DeliveryChannelDto>, Throwable> = Result.Success(channels)
        }).get()
        composeRule.onNodeWithText("Click and collect").performClick()
        composeRule.waitForIdle()

        val params = routes.single() as BookSlotParams
        assertEquals(DeliveryMethod.CUSTOMER_COLLECTION, params.selectedDeliveryMethod)
        assertEquals(listOf(true, false, true), listOf(params.checkoutWalk, params.isEditingOrder, params.fromDeliveryMethodSelector))
        assertEquals(activity, params.activity)
    }

    @Test
    fun aFailedLoadIsRetriedWhenThePageComesBack() {
        var online = false
        val controller = open(object : DeliveryChannelApi {
            override suspend fun fetchDeliveryChannels(shouldFilter: Boolean): Result<List<DeliveryChannelDto>, Throwable> =
                if (online) Result.Success(channels) else Result.Failure(IllegalStateException("offline"))
        })
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Home delivery").assertDoesNotExist()

        online = true
        controller.pause().resume()

        composeRule.onNodeWithText("Home delivery").assertExists()
    }
}
