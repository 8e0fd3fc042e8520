/*
 * Builds a full BrowseItemsViewModel for one Dairy category whose catalogue fetch is a lambda
 * chosen per test, recording every fetch's page token and filters. Pages come from page(), with
 * one cluster holding the product ids, or none when there are no products. Work is posted to the
 * main looper, so each test calls settle() after construction and after each user action before
 * reading state. The rest of the wiring builds the real grid layout over a content mapper with no
 * entries, and unused() and fake() fill the remaining parameters.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.Filter
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryDataV4
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.domain.usecase.FetchBrowseItemsUseCase
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsProductsState.ViewState.ProductsState
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsFragmentArgs
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.browse.domain.usecase.FetchCategoriesUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.grid.engine.GridEngine
import com.renmero.mobile.android.core.grid.engine.GridItemSequencer
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.browse.grid.BrowseGridBuilder
import com.renmero.mobile.android.feature.browse.grid.BrowseGridItemFactory
import com.renmero.mobile.android.feature.browse.grid.BrowseGridMapper
import com.renmero.mobile.android.feature.browse.grid.ProductRowMapper
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsImageMapper
import com.renmero.mobile.android.lib.advertisement.grid.rules.AdvertisementGridRules
import com.renmero.mobile.android.lib.advertisement.ui.mapper.GridItemMerger
import com.renmero.mobile.android.lib.grid.mapper.ComposeGridContentMapper
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeCellRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeGridRenderer
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRowRenderer
import com.renmero.mobile.android.lib.product.grid.mapper.ProductGridMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the browse items list rests on: pages of a category join into one list, and the filter state decides between the filtered and the plain empty page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseItemsViewModelTest {

    /**
     * One entry per catalogue fetch: the page token asked for (null for the first page) and the
     * filter list passed.
     */
    private val calls = mutableListOf<Pair<String?, List<*>?>>()

    /**
     * An empty product list yields no clusters; otherwise one CATEGORY cluster holds the products.
     * The token is passed positionally, and the first test reads it back as nextPageToken, where
     * null marks the last page.
     */
    private fun page(products: List<String>, token: String?, filters: List<FilterGroup> = emptyList()) = CategoryDataV4(
        null, "Dairy", "dairy", null, listOf(SortOption("relevance", "relevance", true)), filters, false,
        if (products.isEmpty()) emptyList() else listOf(Cluster("CATEGORY", "Dairy", null, products, listOf(Cluster.Tag("dairy", "Dairy")), false)),
        emptyList(), products.size, token, null, null,
    )

    /**
     * answer builds each page from the token and filters the view model fetches with.
     */
    private fun viewModel(answer: (String?, List<*>?) -> CategoryDataV4): BrowseItemsViewModel {
        val catalogue = object : FetchCategoriesUseCase {
            override suspend fun execute(id: String?, token: String?, sort: String?, filters: List<*>?): Any? {
                // Recorded before answer runs, so every call shows up even if answer throws.
                calls += token to filters
                return answer(token, filters)
            }
        }
        val app = RuntimeEnvironment.getApplication()
        val contents = ComposeGridContentMapper(emptyMap<Any, Any>())
        // A scope on Dispatchers.Main, which in this Robolectric test runs on the main looper that
        // settle() drains.
        val scope = CoroutineScope(Dispatchers.Main)
        // The category and title reach the view model as fragment args in the SavedStateHandle.
        val args = BrowseItemsFragmentArgs(category = Category("dairy", "Dairy", 4, retailerCategoryId = null), title = "Dairy")
        return BrowseItemsViewModel(
            SavedStateHandle.createHandle(null, args.toBundle()),
            object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
            catalogue, FetchBrowseItemsUseCase(unused()), IsFeatureEnabledUseCase { false }, { false }, EventIdProvider { UUID.randomUUID() }, FakePageViewTracker(),
            BrowseItemsLayout(
                BrowseGridBuilder(ProductRowMapper(), AdvertisementGridRules(GridItemMerger()), BrowseGridMapper(unused(), BrowseGridItemFactory(ProductGridMapper(unused())), unused()), GridEngine(), GridItemSequencer()),
                ComposeGridRenderer(ComposeCellRenderer(contents), ComposeRowRenderer(contents, GridEngine())),
            ),
            unused(), BrowseItemsImageMapper(WindowSizeClassProvider(app)), ErrorMessageMapper(app), { false },
            ContentVisibilityController(fake(), AppCoroutinesScope(scope, scope, scope)), fake(), fake(),
            fake<ProductCardContract.ProductCardFactory> { _, _ -> fake<ProductCardContract>() }, { _, _ -> },
        )
    }

    /**
     * Runs every task queued on the main looper, so a fetch started by construction or by an
     * action completes and its state is published.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun scrollingToTheEndLoadsTheNextPageIntoTheSameList() {
        // The first fetch (token null) returns butter and milk with next token 2; the fetch with
        // token 2 returns eggs and no token, which ends paging.
        val model = viewModel { token, _ -> if (token == null) page(listOf("butter", "milk"), "2") else page(listOf("eggs"), null) }
        settle()
        model.onScrollToEnd()
        settle()

        val data = model.state.value.categoryData!!
        // The second page's product joined the first page's cluster: one list of three, not two
        // clusters.
        assertEquals(listOf(listOf("butter", "milk", "eggs")), data.clusters.map { it.products })
        assertNull(data.nextPageToken)
        // Exactly two fetches: the first page with no token, then the page for token 2.
        assertEquals(listOf(null, "2"), calls.map { it.first })
    }

    @Test
    fun noProductsUnderAFilterOffersToClearItAndWithoutOneTheListIsEmpty() {
        // One group with a single selected filter.
        val offers = FilterGroup("offers", "Offers", true, listOf(Filter("onOffer", "On offer", true)))
        // Every page is empty; the response lists the offers group only when the request carried
        // filters, so the state can tell a filtered empty result from a plain one.
        val model = viewModel { _, filters -> page(emptyList(), null, if (filters.isNullOrEmpty()) emptyList() else listOf(offers)) }
        settle()
        model.onFilterSelected(listOf(offers))
        settle()
        // Filters applied and no products, so the view offers to clear them.
        assertTrue(model.state.value.toViewState() is ProductsState.ProductsFilteredState)

        model.onClearFiltersClick()
        settle()
        // With filters cleared and still no products, the plain empty state shows instead.
        assertTrue(model.state.value.toViewState() is ProductsState.EmptyProductsState)
        // The refetch after clearing passed an empty filter list, not null.
        assertEquals(emptyList<Any>(), calls.last().second)
    }
}
