package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import android.content.ComponentName
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.address.dds.basketchange.ui.ActivityOverlayDeliveryDestinationOverlayHost
import com.renmero.mobile.android.feature.address.dds.propositions.data.repository.DeliveryPropositionsRepository
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.GetPropositionsUseCase
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.ObservePropositionStateUseCase
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.PropositionsBuilder
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.PropositionsRefreshUseCase
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.UpdatePreferredAddressUseCase
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.UpdatePreferredPropositionUseCase
import com.renmero.mobile.android.feature.address.dds.propositions.ui.mapper.PropositionUiMapperImpl
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryAddressRepository
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryDestinationRepository
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SlotDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SupportedPropositionMapper
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.mapper.DeliveryTypeResolver
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressCountFormatter
import com.renmero.mobile.android.lib.address.ui.model.AddressSelection
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.domain.model.Basket
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The delivery destination selector sheet as the basket's overlay host opens it (a first item in a basket without a
 * destination) on a Hilt activity: it lists the stand-in's propositions, and choosing one stores it as the preferred one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PropositionSelectorBottomSheetTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    class Host : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val component by lazy { (application as HiltStandInApp).activityComponent() }
        override fun componentManager(): GeneratedComponentManager<*> = GeneratedComponentManager { component }
        override fun generatedComponent(): Any = component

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
        orderEditChangesBy = null, region = Region("1", "1", "Region 1"), shippingGroupType = "standard",
    )

    @Test
    fun aFirstItemOpensTheSelectorAndChoosingAPropositionStoresItAsThePreferredOne() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val flags = IsFeatureEnabledUseCase { asked -> asked.all { it == FeatureFlag.DDS_A || it == FeatureFlag.DDS_PLUS } }
        val network = DeliveryDestinationRepository(
            standInRetrofit(server).create(DeliveryApi::class.java),
            SupportedPropositionMapper(resources), SlotDtoMapper(null), AddressDtoMapper(),
        )
        val repository = DeliveryPropositionsRepository(network)
        val builder = PropositionsBuilder(DeliveryAddressRepository(network))
        val config = fake<ConfigModel> { name, _ -> if (name == "getDefaultMapLocation") MapPosition(LatLong(51.50, -0.12), null) else null }
        val viewModel = DdsBottomSheetViewModel(
            fake(), fake(),
            PropositionsRefreshUseCase(
                AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO), { flowOf(basket) }, flags, repository, builder, config,
            ),
            GetPropositionsUseCase(repository), { basket }, ObservePropositionStateUseCase(repository),
            UpdatePreferredAddressUseCase(repository, builder), UpdatePreferredPropositionUseCase(repository, builder), flags,
            PropositionUiMapperImpl(DarkModeProvider { false }, resources, flags, AddressSubtitleFormatter(resources, fake())),
            fake(), config, AddressSelection(), fake(), resources, DdsBottomSheetReporter(FakePageViewTracker()), fake(),
            AddressCountFormatter(resources), DeliveryTypeResolver(), FakePageViewTracker(),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )
        app.viewModels = mapOf(DdsBottomSheetViewModel::class.java to { _ -> viewModel })

        // The app joins the sheet through its overlay host: the bound screen, shown over the resumed Hilt activity.
        val baskets = MutableSharedFlow<Basket>(extraBufferCapacity = 1)
        val host = ActivityOverlayDeliveryDestinationOverlayHost(
            app, PropositionSelectorBottomSheetFactoryImpl(fake(), fake(), fake()),
            AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Main, Dispatchers.Main), { baskets },
            stub<LoginUseCase> { if (it == "observeAuthState") MutableStateFlow(LoginUseCase.AuthState.Unauthenticated) else null }, flags,
        )
        val job = CoroutineScope(Dispatchers.Main).launch { host.observeActivities() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Host::class.java))
        Robolectric.buildActivity(Host::class.java).setup()
        baskets.tryEmit(basket)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(BottomSheetState.Action.SelectProposition, (host.stateFlow.value as BottomSheetState.ShowSheet).payload)

        // The sheet's window comes up once its composition has run.
        composeRule.waitUntil(15_000) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            runCatching { composeRule.onAllNodesWithContentDescription("Fast delivery", substring = true).fetchSemanticsNodes().isNotEmpty() }
                .getOrDefault(false)
        }
        composeRule.onNodeWithContentDescription("Scheduled delivery", substring = true).assertExists()
        assertEquals("00000000-0000-0000-0000-000000000001", repository.currentProposition()!!.preferredProposition.proposition?.propositionId)

        composeRule.onNodeWithContentDescription("Fast delivery", substring = true).performScrollTo().performClick()

        composeRule.waitUntil(15_000) {
            repository.currentProposition()!!.preferredProposition.proposition?.propositionId == "00000000-0000-0000-0000-000000000002"
        }
        // The sheet marks it as the chosen one; the basket's own proposition stays until the choice is confirmed.
        composeRule.waitUntil(15_000) { viewModel.currentState().propositions?.propositions?.singleOrNull { it.isSelected }?.name == "Fast delivery" }
        assertEquals("00000000-0000-0000-0000-000000000001", repository.currentProposition()!!.activeProposition.proposition?.propositionId)
        job.cancel()
    }
}
