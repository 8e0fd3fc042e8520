/*
 * Drives FavoritesViewModel with a test updater and reads its state flows right after
 * construction, which works because Main is swapped for an unconfined test dispatcher. The view
 * model loads the first page as it is built; onListEndReached loads the next page only while a
 * token is left. An AuthException becomes a PopBackStack action, while any other failure becomes a
 * full-screen error. The product card delegate is the app's presenter, so an add on a loaded
 * favourite goes through the basket use case the test supplies.
 */
package com.renmero.mobile.android.feature.favorites.ui

import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.robolectric.RuntimeEnvironment
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.core.common.domain.usecase.ExpiryChecker
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.favorites.domain.usecase.FavoritesUpdater
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.auth.domain.AuthException
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.stub
import java.io.IOException
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory
import com.renmero.mobile.android.feature.basket.domain.usecase.addBasketItemUseCase

/** Favourites paging (the next page token, until there is none), what a failed load shows or does, and a favourite's add through the page's product card. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesViewModelTest {

    /**
     * Main coroutines then run at once, so the load started at construction has finished by the
     * next line.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so the test dispatcher does not reach other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Records the first argument of each load, which carries the page token in these tests.
     */
    private val tokens = mutableListOf<String?>()

    /**
     * The count always equals the number of products given, and next is the token for the
     * following page, or null when this is the last.
     */
    private fun page(next: String?, products: List<ProductItem> = emptyList()) = CategoryData(
        categoryName = null, sortOptions = emptyList(), filters = emptyList(), promotionsOnly = false,
        products = products, categories = emptyList(), totalProductCount = products.size, nextPageToken = next,
    )

    /** The page's view model over the favourites [answer] gives; its product card is the app's ProductCardPresenter, adding through [addToBasket]. */
    private fun viewModel(addToBasket: BasketItemUseCase = unused(), answer: (String?) -> Any): FavoritesViewModel {
        // One scope serves all three roles of the visibility controller.
        val scope = CoroutineScope(Dispatchers.Main)
        // Real card presenters built from app resources, so a card add reaches addToBasket.
        val cards = productCardPresenterFactory(RuntimeEnvironment.getApplication().resources, addToBasket)
        return FavoritesViewModel(
            SavedStateHandle(),
            object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
            IsFeatureEnabledUseCase { false },
            object : FavoritesUpdater {
                // Records the argument before answering, so even a load whose answer throws is
                // counted.
                override suspend fun updateFavorites(storeId: String?, token: String?, filters: List<*>?): Any { tokens += storeId; return answer(storeId) }
            },
            LoadBannersUseCase(stub<AdvertisementRepository> { Result.Failure(IOException("no adverts")) }),
            IsQuickAddEnabled { false },
            EventIdProvider { UUID.randomUUID() },
            stub(),
            FakePageViewTracker(),
            HorizontalBannerMapper(Random(0)),
            { stub() },
            ExpiryChecker(),
            FavoritesPerformanceTracker(stub()),
            ContentVisibilityController(stub(), AppCoroutinesScope(scope, scope, scope)),
            PharmacyBadgeChecker { false },
            FavoritesGridParams(null, null),
            FavoritesFragmentRouter(NavigatorRegistry(emptyMap()), stub(), stub(), stub(), AdvertisementActionHandler(stub(), StringToUriMapper(), stub())),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
            cards,
            LaunchUseCase { _, _ -> },
        )
    }

    @Test
    fun theListEndLoadsTheNextPageUntilNoTokenIsLeft() {
        // The first load happens at construction with token null and returns t2; the load with t2
        // returns no token. The first list-end call loads t2, and the second finds no token and
        // loads nothing, which gives exactly [null, "t2"].
        val viewModel = viewModel { if (it == null) page("t2") else page(null) }
        viewModel.onListEndReached()
        viewModel.onListEndReached()

        assertEquals(listOf(null, "t2"), tokens)
    }

    @Test
    fun aSignedOutLoadLeavesTheScreenAndAnyOtherFailureShowsFullScreen() {
        // A signed-out failure during the first load leaves the screen through a PopBackStack
        // action.
        val signedOut = viewModel { throw AuthException() }
        assertEquals(FavoritesAction.Action.PopBackStack, signedOut.pageStateFlow.value.value)

        val offline = IOException("offline")
        val failed = viewModel { throw offline }
        // Any other failure shows full screen with the same exception and sets no page action.
        assertEquals(FavoritesProductsState.ScreenState.FullScreenError(offline), failed.uiStateFlow.value.toScreenState())
        assertEquals(null, failed.pageStateFlow.value.value)
    }

    @Test
    fun aLoadedFavouriteShowsAndItsCardsAddPutsItInTheBasket() {
        val saved = mutableListOf<BasketChange>()
        val zero = Money.zero(CurrencyUnit.GBP)
        val butter = ProductItem(
            productId = "p-1005", retailerProductId = "p-1005", placementTrackId = null, description = "Butter", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = true, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0, isVerifiedPurchase = false, categoryPath = emptyList(),
        )
        // Every basket change the card makes is stored in saved.
        val viewModel = viewModel(addBasketItemUseCase(saved)) { page(null, listOf(butter)) }

        // The page loaded at construction already lists the one favourite.
        assertEquals(listOf("p-1005"), viewModel.uiStateFlow.value.products.map { it.retailerProductId })
        // An add from the card at position 0, as the grid would send it.
        viewModel.productCardDelegate.onProductAdded(butter, 0, AnalyticsProductListData(null, 0))

        // A single change for the favourite, adding one unit.
        assertEquals(listOf("p-1005" to 1), saved.map { it.retailerProductId to it.delta })
    }
}
