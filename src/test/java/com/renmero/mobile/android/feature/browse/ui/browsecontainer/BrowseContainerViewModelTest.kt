/*
 * Builds BrowseContainerViewModel over a SavedStateHandle seeded with a saved tab index or
 * category, an EventIdProvider that records every analytics event it is handed, a content block
 * tracker that does nothing, and a flag check that can enable only RECIPES. Main is swapped for an
 * unconfined dispatcher around each test, so work started on construction runs at once and state
 * can be read straight after building the view model.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.testing.FakePageViewTracker
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The browse container picks its tabs by flag and opens the screen its category calls for. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseContainerViewModelTest {

    /**
     * Every event passed to the EventIdProvider lands here; an empty list means nothing was
     * tracked.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()

    /**
     * Must run before any view model is built, since its coroutines are dispatched on Main.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main so the unconfined dispatcher does not leak into other tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * With recipes false the flag check answers false for every flag; with true it answers true
     * only when RECIPES is among the flags asked about.
     */
    private fun viewModel(recipes: Boolean, vararg args: Pair<String, Any?>) = BrowseContainerViewModel(
        SavedStateHandle(mapOf(*args)),
        EventIdProvider { tracked += it; UUID.randomUUID() },
        object : ContentBlockTracker {
            override suspend fun executeWithScope(scope: CoroutineScope, onReceived: Function1<in ContentBlockUiModel, Unit>) {}
            override fun markViewed(pageViewId: UUID) {}
            // Hands the id back unchanged.
            override fun replaceId(pageViewId: UUID): UUID = pageViewId
        },
        FakePageViewTracker(),
        IsFeatureEnabledUseCase { recipes && FeatureFlag.RECIPES in it },
    )

    /**
     * Only the category type and the child count vary between calls; the other values stay fixed.
     */
    private fun category(type: CategoryType, children: Int) =
        Category("1", "name", 3, children, retailerCategoryId = null, categoryType = type)

    @Test
    fun withoutRecipesASavedSecondTabFallsBackToProducts() {
        // Index 1 is saved, but with recipes off there is one tab, so the state shows index 0.
        val state = viewModel(recipes = false, "tabIndex" to 1).state.value

        assertEquals(listOf(BrowseTab.Products), state.tabs)
        assertEquals(0, state.tabIndex)
    }

    @Test
    fun selectingTheRecipesTabBeforeAPageViewMovesTheIndexAndTracksNothing() {
        val viewModel = viewModel(recipes = true)

        // No page view has been reported yet, and tracked stays empty, so selecting a tab at this
        // point sends no event.
        viewModel.selectTab(1)

        assertEquals(listOf(BrowseTab.Products, BrowseTab.Recipes), viewModel.state.value.tabs)
        assertEquals(1, viewModel.state.value.tabIndex)
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun aCategoryOpensTheScreenItsTypeAndChildrenCallFor() {
        // Builds a view model with the category saved and reads the event it emitted on
        // construction from the uiState wrapper.
        fun opened(category: Category) = viewModel(false, "category" to category).uiState.value.value

        // Coupons with two children gives the promotions container, DefaultCategory with two
        // children gives categories, and Promotion with no children gives items with isPromotions
        // set.
        assertTrue(opened(category(CategoryType.Coupons, 2)) is BrowseContainerEvent.OpenBrowsePromotionsContainerEvent)
        assertTrue(opened(category(CategoryType.DefaultCategory, 2)) is BrowseContainerEvent.OpenBrowseCategoriesEvent)
        assertTrue((opened(category(CategoryType.Promotion, 0)) as BrowseContainerEvent.OpenBrowseItemsEvent).isPromotions)
    }
}
