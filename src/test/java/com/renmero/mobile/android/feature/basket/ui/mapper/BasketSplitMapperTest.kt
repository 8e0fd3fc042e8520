/*
 * Builds the cart through the real network and mapping chain over a LocalServer, then checks
 * BasketSplitMapper directly and through SplitBasketUseCase2. Server state must be seeded before
 * cart() is called, because cart() asks the server each time. The second test calls it three times
 * to see each state change. JUnit makes a new test instance for each test, so each test gets its
 * own server, stopped after it.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper

import android.app.Application
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.BasketDataModule
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketRemoteDataSource
import com.renmero.mobile.android.feature.basket.data.datasource.network.BasketService
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketDataMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketModelMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.feature.basket.data.repository.BasketPreferences
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitBasketUseCase2
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitState
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.feature.orderdetails.data.mapper.AnalyticsMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.BasketDetailsMapper
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.flagPreferences
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartDto
import com.renmero.mobile.core.basket.domain.model.Cart
import java.util.Locale
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The split basket's grouping rules on the stand-in's cart view: one checkout group a delivery, each group's
 * products numbered on from the groups before it; the multiple-deliveries dialog once for a basket split in two.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketSplitMapperTest {

    private val server = LocalServer().start()

    @After
    fun stopServer() = server.stop()

    /**
     * CartService is loaded by name, and BasketRemoteDataSource is built through its only
     * constructor by reflection; a second constructor would make single() throw. The data source
     * call's result is cast to Result.Success, which throws if the call failed. Its payload is
     * taken as a CartDto and mapped with freshly built mappers.
     */
    private fun cart(): Cart {
        val app = RuntimeEnvironment.getApplication()
        val service = Class.forName("com.renmero.mobile.android.feature.basket.data.datasource.network.CartService")
        val source = BasketRemoteDataSource::class.java.constructors.single().newInstance(standInRetrofit(server).create(service)) as BasketService
        val dto = runBlocking { source.clearBasket() } as Result.Success<*>
        val summary = BasketDataMapper(LoyaltyMapper(), TimeRangeMapper(), ResultMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper())
        return BasketDataModule.INSTANCE.provideBasketDtoMapper(
            PriceListMapper(), summary, TimeRangeMapper(), ResultMapper(), SlotInfoMapper(), BasketModelMapper(summary),
            BasketSectionMapper(PriceListMapper(), BasketModelMapper(summary)), BasketSummaryMapper(),
            BasketDetailsMapper(AnalyticsMapper(), productMapper(app)), BasketCollectionMapper(),
        ).mapFeature(dto.data as CartDto)
    }

    /**
     * Money is formatted for Locale.UK, and the summary widget is given a fixed content.
     */
    private fun mapper(): BasketSplitMapper {
        val app = RuntimeEnvironment.getApplication()
        val money = CurrencyFormatter(app, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
        return BasketSplitMapper(
            fake { _, _ -> SummaryWidgetContent(BasketTotalPrice("", null)) }, money,
            PriceFormatter(app.resources, money, object : PrefixedCharSequence.CharSequenceFactory {
                override fun create(prefix: String, text: CharSequence) = PrefixedCharSequence(prefix, text)
            }),
            ProductToOrderItemUiModelMapper(stub(), app.resources), { false }, app.resources, stub(), stub(), SlotStatusMapper(money),
        )
    }

    @Test
    fun eachDeliveryIsAGroupWhoseProductsAreNumberedOnFromTheGroupsBefore() {
        // MARKET gets the display name "Market stalls" and p-1008 is routed to it, so the basket
        // falls into two deliveries.
        server.state.deliveries["MARKET"] = "Market stalls"
        server.state.productDelivery["p-1008"] = "MARKET"
        server.state.basket["p-1001"] = 2
        server.state.basket["p-1004"] = 1
        server.state.basket["p-1008"] = 3

        val groups = mapper().map(cart()).map { it as BasketSplitGroup.BagsDto }

        assertEquals(listOf("Groceries", "Market stalls"), groups.map { it.groupDisplayName })
        // Quantities add up per group. In the first group, 2 of p-1001 and 1 of p-1004 make 3; in
        // the second, 3 of p-1008 make 3.
        assertEquals(listOf(3, 3), groups.map { it.itemsQuantity })
        assertEquals(listOf("DELIVERY", "MARKET"), groups.map { it.type })
        // ProductId numbering runs on across groups. The first group uses 0 and 1, so the second
        // group's only product gets 2, not 0.
        assertEquals(mapOf("p-1001" to ProductId(0), "p-1004" to ProductId(1)), groups[0].itemProductIds)
        assertEquals(mapOf("p-1008" to ProductId(2)), groups[1].itemProductIds)
        // The second group lists only p-1008, whose title comes from the server's product data.
        assertEquals(listOf("Mature cheddar, 400 g"), groups[1].items.map { it.itemTitle })
    }

    @Test
    fun theMultipleDeliveriesDialogShowsOnceForABasketInTwoDeliveries() {
        // No display name is set for MARKET here, and the expected group name is the key "MARKET"
        // itself.
        server.state.productDelivery["p-1008"] = "MARKET"
        server.state.basket["p-1001"] = 1
        server.state.basket["p-1008"] = 1
        val flags = mutableMapOf<String, Boolean>()
        val split = SplitBasketUseCase2(BasketPreferences(flagPreferences(flags)), mapper())

        // With the flag map empty, a basket split into two deliveries gives SplitState.Show with
        // both groups.
        val shown = split.split(cart().checkoutGroups)
        assertEquals(listOf("Groceries", "MARKET"), (shown as SplitState.Show).deliveriesGroups.map { it.groupDisplayName })
        // Once CheckoutCompleted is true, the same basket gives Hidden.
        flags["CheckoutCompleted"] = true
        assertEquals(SplitState.Hidden, split.split(cart().checkoutGroups))

        // Removing p-1008 leaves one delivery, which gives Hidden. The test then expects the use
        // case to have stored CheckoutCompleted as false; the == false check also fails if the key
        // is absent.
        server.state.basket.remove("p-1008")
        assertEquals(SplitState.Hidden, split.split(cart().checkoutGroups))
        assertTrue(flags["CheckoutCompleted"] == false)
    }
}
