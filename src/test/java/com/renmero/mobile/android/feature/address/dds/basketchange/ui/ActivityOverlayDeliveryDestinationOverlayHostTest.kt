package com.renmero.mobile.android.feature.address.dds.basketchange.ui

import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The basket-change sheet: a first item in a basket without a destination shows the sheet on the host; a login change takes it off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityOverlayDeliveryDestinationOverlayHostTest {

    class Host : AppCompatActivity(), GeneratedComponentManagerHolder {
        override fun componentManager(): GeneratedComponentManager<*> = GeneratedComponentManager { Any() }
        override fun generatedComponent(): Any = Any()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val zero = Money.zero(CurrencyUnit.EUR)
    private val basket = Basket(
        synchronized = true, itemsPerGroups = emptyList(), totals = Totals(zero, zero, zero, zero, zero, zero, null),
        checkout = Basket.Checkout(emptyList(), TaxationMoney(zero, null), TaxationMoney(zero, null), null, false),
        checkoutCorrelationId = "correlation", orderId = "order-1", isCheckedOut = false, isOrderEdit = false,
        orderEditChangesBy = null, region = Region("r", "r", "r"), shippingGroupType = "standard",
    )

    private fun overlays(activity: Host) =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.children.filterIsInstance<ComposeView>().count()

    @Test
    fun aFirstItemShowsTheSheetOnTheHostAndALoginChangeTakesItOff() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Host::class.java))
        val baskets = MutableSharedFlow<Basket>(extraBufferCapacity = 1)
        val auth = MutableStateFlow(LoginUseCase.AuthState.Unauthenticated)
        val screen = object : BottomSheetScreen {
            @Composable
            override fun render(data: BottomSheetState.ShowSheet, onSheetClosed: () -> Unit, onPropositionSelected: (BottomSheetState.Action) -> Unit) = Unit
        }
        val flags = IsFeatureEnabledUseCase { flags -> flags.all { it == FeatureFlag.DDS_A } }
        val host = ActivityOverlayDeliveryDestinationOverlayHost(
            app, screen, AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Main, Dispatchers.Main), { baskets },
            stub<LoginUseCase> { if (it == "observeAuthState") auth else null }, flags,
        )
        val job = CoroutineScope(Dispatchers.Main).launch { host.observeActivities() }
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()

        baskets.tryEmit(basket)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomSheetState.ShowSheet(BottomSheetState.Action.SelectProposition, TriggerUserAction.BASKET_QUANTITY_UPDATE), host.stateFlow.value)
        assertEquals(1, overlays(activity))

        auth.value = LoginUseCase.AuthState.Authenticated
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomSheetState.Hidden, host.stateFlow.value)
        assertEquals(0, overlays(activity))
        job.cancel()
    }
}
