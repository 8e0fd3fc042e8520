package com.renmero.mobile.android.feature.product.alternatives.ui

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.product.domain.usecase.ProductLookupUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketUseCases
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel
import com.renmero.mobile.android.lib.product.ui.view.AlternativesMode
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.product.details.data.productDetailsRepository
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase

/** The alternatives sheet's view model: loads a product's alternatives from the shop, offers quick add except from the basket, and an alternative's add reaches the basket through its product card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlternativesViewModelTest {

    /**
     * The application supplies resources to the builder and the expected strings to the
     * assertions.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * addToBasket defaults to unused(), so only the test that adds an alternative passes one;
     * fromBasket goes into the saved state, and quickAdd goes straight to the view model.
     */
    private fun viewModel(api: ProductApi, fromBasket: Boolean, quickAdd: IsQuickAddEnabled, addToBasket: BasketItemUseCase = unused()): AlternativesViewModel {
        val repository = productDetailsRepository(app, api)
        // Returns every list unchanged, so the basket use cases filter nothing out.
        val all = object : FilterItemsUseCase { override fun <T> filterItems(list: List<T>): List<T> = list }
        // The app's product card, for a signed-in shopper; the active basket's add is [addToBasket].
        val cards = productCardPresenterFactory(app.resources)
        // The product the sheet opens for: available is false and numberOfAlternatives is 3, and
        // the first test expects its card to say unavailable and offer alternatives.
        val cheddar = ProductItem(
            productId = "p-1008", retailerProductId = "p-1008", placementTrackId = null, description = "Cheddar", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = Money.zero(CurrencyUnit.GBP), originalCost = Money.zero(CurrencyUnit.GBP)), grossPrice = null, isFavorite = false, isInList = false, quantityRestrictionGroup = null,
            brand = "", timeRestriction = null, inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = false,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null, crossSell = false,
            taxCodes = emptyList(), numberOfAlternatives = 3, isVerifiedPurchase = false, categoryPath = emptyList(),
        )
        // Saved-state keys the view model reads its arguments from; only fromBasket changes
        // between tests.
        val handle = SavedStateHandle(mapOf(
            "product" to cheddar, "fromBasket" to fromBasket, "pageId" to PageId.PRODUCT_DETAILS,
            "analyticsProductList" to AnalyticsProductListBase.ProductAlternatives("product_details"),
        ))
        // Collaborators the tests never reach are stub() or unused(); notifications run on
        // Dispatchers.Unconfined with a clock fixed at 0.
        return AlternativesViewModel(
            handle, ProductAlternativesStateMapper(productCardMapper(app)), ProductLookupUseCase(repository), quickAdd, FakePageViewTracker(),
            stub(), SaltNotificationManager(Dispatchers.Unconfined) { 0L }, cards,
            BasketUseCases(all, addToBasket, unused(), unused(), unused(), unused(), unused(), unused(), unused()),
        )
    }

    /**
     * Returns the first state whose loading is false; after 600 rounds it returns whatever state
     * holds, so a load that never ends fails on the test's assertions rather than here.
     */
    private fun AlternativesViewModel.settled(): ProductAlternativesBottomSheetState {
        repeat(600) { // at least 15 s: the first stand-in load of a loaded JVM can take over 5 s
            // Robolectric's main looper runs queued work only when idled, so a result posted to
            // the main thread would otherwise never arrive.
            shadowOf(Looper.getMainLooper()).idle()
            if (!state.value.loading) return state.value
            Thread.sleep(25)
        }
        return state.value
    }

    @Test
    fun withoutABookedSlotTheProductsOfItsCategoryLoad() {
        // Each test starts its own server, and the finally block stops it even when an assertion
        // throws.
        val server = LocalServer().start()
        try {
            val saved = mutableListOf<BasketChange>()
            // saved receives each BasketChange the add use case is given; it is read at the end of
            // the test.
            val addItem = addBasketItemUseCase(saved)
            val viewModel = viewModel(standInRetrofit(server).create(ProductApi::class.java), false, { true }, addItem)
            val state = viewModel.settled()

            assertFalse(state.error)
            assertEquals(listOf("p-1005", "p-1006", "p-1007"), state.products.map { it.retailerProductId })
            // Each alternative's card shows its name and its price from the shop.
            assertEquals(listOf("Salted butter, 250 g", "Semi-skimmed milk, 2 litres", "Free range eggs, 6 pack"), state.uiModels.map { it.titleUIModel.title })
            // A substring check, so a currency sign or other text around the amount still matches;
            // for example "2.35" is found in "£2.35".
            assertEquals(listOf(true, true, true), state.uiModels.zip(listOf("2.35", "1.55", "2.20")).map { (card, price) -> price in card.price.price })
            // The product they stand in for is unavailable: its card says so and offers its alternatives.
            val original = state.originalProductUIModel!!
            assertEquals(app.getString(ResourceIds.unavailable), original.buttonsUIModel.counterUIModel.unavailableText)
            assertEquals(ProductAlternativeUIModel(true, AlternativesMode.SHOW_ALTERNATIVES, app.getString(ResourceIds.showAlternatives)), original.alternativeUIModel)
            // True here because the sheet was not opened from the basket and quickAdd answers
            // true.
            assertTrue(state.isEligibleForQuickAdd)
            // An alternative's add goes through the sheet's product card to the active basket.
            viewModel.productCardContract.onProductAdded(state.products.first(), 0, AnalyticsProductListData(null, 0))
            // Exactly one change: the first alternative, p-1005, with a delta of 1.
            assertEquals(listOf("p-1005" to 1), saved.map { it.retailerProductId to it.delta })
        } finally {
            server.stop()
        }
    }

    @Test
    fun fromTheBasketQuickAddIsNotOfferedAndAFailedLoadShowsTheError() {
        var asked = 0
        // Every ProductApi call throws IOException, so the alternatives load fails.
        val offline = fake<ProductApi> { _, _ -> throw java.io.IOException("offline") }
        // Opened from the basket; no add use case is needed because nothing is added.
        val viewModel = viewModel(offline, true, { asked++; true })
        // This is the state at the end of loading; later reads go through viewModel.state.value.
        val state = viewModel.settled()
        // Feeds a quick-add result after the failure, then idles the looper so it is handled
        // before the checks.
        viewModel.onQuickAddResult(BulkQuickAddStatus.Default)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(state.error)
        assertFalse(viewModel.state.value.isEligibleForQuickAdd)
        // The quick-add check was never called in this run.
        assertEquals(0, asked)
    }
}
