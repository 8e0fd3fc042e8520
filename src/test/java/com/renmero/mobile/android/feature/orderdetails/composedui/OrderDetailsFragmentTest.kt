package com.renmero.mobile.android.feature.orderdetails.composedui

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasContentDescription
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.order.domain.usecase.OrderSlotUseCase
import com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.OrderCollectionQrCodeViewModel
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.ActionButtonMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.AddressCardMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.AlertBannerMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.BillingAddressMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.BottomSheetSectionMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.ComposedItemMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.DateLabelMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.DateLabelMapper2
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.DeliveryDateRangeMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.DeliveryLabelMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.FiscalInvoiceCardMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.FormattedDateLabelMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.LoyaltyTextMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderDetailsMapper3
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderDetailsUiMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderDetailsUiMapper2
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderIdMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderItemMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderStatusMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.ProductIdsMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.RefundSectionMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.SlotDateRangeMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.SubstitutionHeaderMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.ToggleStateMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.WindowDateRangeMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.navigation.EditOrderDialogContentLauncherImpl
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.OrderDetailsNetworkDataSource
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.BasketMatchPredicate
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.BuyBackMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ConsentMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ExternalOrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ItemCodeMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ItemMapper2
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.LightweightOrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsDtoMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsMapper2
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsSectionsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.RefundMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.OrderDetailsErrorMapper
import com.renmero.mobile.android.feature.orderdetails.data.repository.OrderDetailsRepositoryImpl
import com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsPageIdMapper
import com.renmero.mobile.android.feature.orderdetails.analytics.mappers.OrderAnalyticsMapper
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.AddOrderItemsToBasketUseCase
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.BasketCompatibilityChecker
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.RefundSorter
import com.renmero.mobile.android.feature.orderdetails.domain.mapper.QuantityMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.RefundItemMapper
import com.renmero.mobile.android.lib.refund.domain.RefundPriceFormatter
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.GetOrderDetailsUseCase
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.HasBasketItemsUseCase
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.OrderDetailsFetcher
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.OrderDetailsLoader
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.StoreSelectionSynchronizer
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.TrackabilityUseCase
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.UpdateOrderUseCase
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsNavigatorAdapter
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsNavigatorImpl
import com.renmero.mobile.android.feature.orderdetails.usecase.OrderDetailsSummaryUseCase
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutItemsMapper
import com.renmero.mobile.android.lib.order.details.data.OrderDetailsApi
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderTypeMapper
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.order.tracking.domain.OrderTrackingAvailability
import com.renmero.mobile.android.lib.order.tracking.presentation.DeliveryTimeDisplayResolver
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingTypeResolver
import com.renmero.mobile.android.lib.payment.ui.PaymentUiModel
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper
import com.renmero.mobile.android.core.ui.deliveryinfo.DeliveryInfoTextProvider
import com.renmero.mobile.android.core.ui.deliveryinfo.SlotTextFormatter
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.flagPreferences
import com.renmero.mobile.android.testing.unused
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.Money
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An order opened as the app opens it (the order navigator's route, the main graph's order details destination) shows
 * the order loaded from the stand-in server: its status, its items with their quantities and prices, and its total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class OrderDetailsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun anOpenedOrderShowsItsStatusItemsAndTotal() {
        val state = server.state
        state.basket["p-1001"] = 2
        state.basket["p-1002"] = 1
        val order = state.placeOrder(state.slots.first().id)
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val flags = IsFeatureEnabledUseCase { false }
        val formatter = DateTimeFormatter2(unused(), unused(), unused(), unused())
        val money = fake<MoneyFormatter> { _, args -> (args?.firstOrNull() as? Money)?.amount?.toPlainString() }
        val product = fake<com.renmero.mobile.android.lib.order.details.data.mapper.OrderItemMapper> { _, args -> item(args!![0] as OrderProductDto) }
        val dataMapper = com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsMapper(
            product, OrderPriceMapper(),
            OrderDetailsMapper2(
                BuyBackMapper(), fake { name, _ -> if (name == "mapCard") null else emptyList<Any>() }, BasketMatchPredicate(Provider { fake() }),
                com.renmero.mobile.android.lib.order.details.domain.mapper.OrderStatusMapper(), com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper(),
                unused(), OrderTypeMapper(flags),
            ),
            PriceListMapper(), RefundMapper(app, null), unused(), unused(), OrderDetailsSectionsMapper(OrderDetailsDtoMapper(), ItemMapper2()),
            ItemCodeMapper(), unused(), CheckoutItemsMapper(null, null, null),
        )
        val repository = OrderDetailsRepositoryImpl(
            OrderDetailsNetworkDataSource(
                standInRetrofit(server).create(OrderDetailsApi::class.java), dataMapper, OrderDetailsErrorMapper(),
                ExternalOrderDetailsMapper(null, null, null, dataMapper, null), LightweightOrderDetailsMapper(null, null, null, null), ConsentMapper(),
            ),
        )
        val receipt = OrderDetailsMapper3(
            money, resources,
            DateLabelMapper(
                DateLabelMapper2(resources), FormattedDateLabelMapper(resources), SlotDateRangeMapper(resources, unused(), unused()),
                WindowDateRangeMapper(resources, unused(), unused()), DeliveryDateRangeMapper(resources, unused(), unused()), unused(),
            ),
            PriceFormatter(resources, money, unused()), unused(), flags, fake { _, _ -> MutableStateFlow(false) },
        )
        val earnings = EarningsSummaryFormatter({ false }, flags, unused())
        val summaries = SummaryModelFactory(PriceFormatter(resources, money, unused()), SummaryAmountFormatter(money), SummaryFormatter(), money, resources)
        val uiMapper = OrderDetailsUiMapper(
            resources, flags, OrderStatusMapper(resources, formatter, OrderTrackingConfigFactory(flags), TrackingTypeResolver()), OrderIdMapper(resources),
            AlertBannerMapper(resources), RefundSectionMapper(RefundSorter(), flags, RefundItemMapper(resources, RefundPriceFormatter(unused(), PriceFormatter(resources, money, unused()), resources, unused())), app, formatter), BillingAddressMapper(unused(), flags),
            FiscalInvoiceCardMapper(flags), LoyaltyTextMapper(unused(), earnings), fake { _, _ -> false }, unused(),
            OrderDetailsMapper(receipt, OrderItemMapper(receipt)),
            OrderDetailsSummaryUseCase(flags, resources, earnings, SummaryWidgetMapper(money, resources), summaries), ActionButtonMapper(),
            AddressCardMapper(
                com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderDetailsMapper2(
                    formatter, flags, app, unused(), SlotTextFormatter(resources), DeliveryInfoTextProvider(resources), unused(),
                    OrderTrackingConfigFactory(flags), DeliveryTimeDisplayResolver(),
                ),
                resources,
            ),
            com.renmero.mobile.android.lib.order.details.ui.mapper.OrderDetailsUiMapper(resources), DeliveryLabelMapper(resources, unused()),
            SubstitutionHeaderMapper(resources), ProductIdsMapper(fake { _, args -> args!![0] }), fake { _, _ -> false }, fake { _, _ -> false },
            TrackabilityUseCase(OrderTrackingAvailability(flags)), unused(), ToggleStateMapper(), fake { _, _ -> PaymentUiModel(emptyList()) }, unused(),
        )
        val notifications = SaltNotificationManager(Dispatchers.Unconfined) { 0L }
        app.injectors = listOf(OrderDetailsFragmentInjector::class.java)
        app.inject = {
            val fragment = it as OrderDetailsFragment
            OrderDetailsFragmentMembersInjector.setCommonNavigator(fragment, fake())
            OrderDetailsFragmentMembersInjector.setResourceHelper(fragment, fake())
            OrderDetailsFragmentMembersInjector.setPackageManager(fragment, app.packageManager)
            OrderDetailsFragmentMembersInjector.setUriHandler(fragment, fake())
            OrderDetailsFragmentMembersInjector.setPharmacyBadgeProvider(fragment, fake())
            OrderDetailsFragmentMembersInjector.setOrderDetailsNavigator(fragment, EditOrderDialogContentLauncherImpl())
            OrderDetailsFragmentMembersInjector.setRefundNavigator(fragment, fake())
            OrderDetailsFragmentMembersInjector.setRefundFlowNavigator(fragment, fake())
            OrderDetailsFragmentMembersInjector.setProductDetailsNavigator(fragment, fake())
        }
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO)
        app.viewModels = mapOf(
            OrderDetailsViewModel::class.java to { handle ->
                OrderDetailsViewModel(
                    OrderSlotUseCase(repository, fake { _, _ -> false }, unused()), OrderDetailsLoader(unused(), unused()), notifications,
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L }, dispatchers, unused(), OrderAnalyticsMapper(),
                    StoreSelectionSynchronizer(unused(), flags, unused()), resources, flags, uiMapper, ClipboardCopier(null, null),
                    AddOrderItemsToBasketUseCase(QuantityMapper(), unused(), unused(), flags, unused()), flagPreferences(mutableMapOf()),
                    unused(), BasketCompatibilityChecker(unused()), HasBasketItemsUseCase(unused()), unused(), unused(), unused(), unused(),
                    OrderDetailsFetcher(unused()), unused(), IngridModuleGridMapper(), FakePageViewTracker(), OrderDetailsPageIdMapper(), unused(),
                    UpdateOrderUseCase(repository), GetOrderDetailsUseCase(repository), BottomSheetSectionMapper(resources), OrderDetailsUiMapper2(),
                    unused(), fake { _, _ -> MutableStateFlow(false) }, ComposedItemMapper(), unused(),
                    fake { _, _ -> fake<com.renmero.mobile.android.lib.product.card.ProductCardContract> { name, _ -> if (name == "getItemsFlow") MutableStateFlow(EventState<Any>(null)) else null } },
                    unused(), handle,
                )
            },
            OrderCollectionQrCodeViewModel::class.java to { _ -> OrderCollectionQrCodeViewModel(dispatchers, unused()) },
        )
        val activity = HiltHostActivity.start()
        val from = HostFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            Navigation.setViewNavController(from.requireView(), this)
        }

        OrderDetailsNavigatorAdapter(OrderDetailsNavigatorImpl()).navigate(OrderDetailsParams(from, order.id, false))
        // As the fragment navigator does: the destination's fragment class, given the entry's arguments.
        val page = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, (nav.currentDestination as FragmentNavigator.Destination).className)
        page.arguments = nav.currentBackStackEntry!!.arguments
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()

        composeRule.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.onAllNodesWithText("Apples").fetchSemanticsNodes().isNotEmpty()
        }
        // The status of an order still open to edits, each line with its price (2 x 2.10, 1 x 1.60), and the total.
        composeRule.onNodeWithText(resources.getString(ResourceIds.editableOrderStatusTitle)).assertExists()
        composeRule.onNodeWithText("4.20").assertExists()
        composeRule.onNodeWithText("Apple juice").assertExists()
        composeRule.onNodeWithText("1.60").assertExists()
        composeRule.onNode(
            hasContentDescription(resources.getString(ResourceIds.summary_row_grand_total), substring = true) and hasContentDescription("5.80", substring = true),
            useUnmergedTree = true,
        ).assertExists()
    }

    /** The app's product of an ordered line: its id and description. */
    private fun item(info: OrderProductDto) = ProductItem(
        productId = info.productId, retailerProductId = info.retailerProductId, placementTrackId = null, description = info.description, productSize = "",
        isFeatured = false, price = Price(null, null, finalCost = Money.zero(org.joda.money.CurrencyUnit.GBP), originalCost = Money.zero(org.joda.money.CurrencyUnit.GBP)),
        grossPrice = null, isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
        inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
        basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
        regular = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0, isVerifiedPurchase = false,
        categoryPath = emptyList(), productRatingSummary = null,
    )
}
