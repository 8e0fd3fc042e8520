/*
 * Drives SearchResultsViewModel through three loads against a fake repository that serves two
 * queued pages and then throws, reading uiState after each load. Work the view model posts to the
 * main looper runs only when the test idles it, so every step idles before reading state. The
 * steps must keep their order: construction starts the first load, onLoadMoreClicked the second
 * and onClearClicked the third, and the recorded request arguments are checked at the end.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchresults

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.util.uri.UriResolver
import com.renmero.mobile.android.feature.common.uri.UriRouter
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeSearchResult
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipePageUseCase
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Recipe search results: each load asks for the next 50 from the count shown and appends them; a failed load keeps the list and shows the error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultsViewModelTest {

    private fun recipe(id: String) = RecipeItem(id, "Recipe $id", 20, "", null)

    @Test
    fun pagesAreAppendedFromTheShownCountAndAFailureKeepsTheList() {
        val asked = mutableListOf<List<Any?>>()
        // Both pages carry 3 as the count found; the first holds two recipes and the second one,
        // so after both pages all three are shown and the queue is empty.
        val pages = ArrayDeque(listOf(RecipeSearchResult(3, listOf(recipe("1"), recipe("2"))), RecipeSearchResult(3, listOf(recipe("3")))))
        val repository = fake<SearchRepository> { name, args ->
            if (name == "getRecipePage") {
                // Only the first three arguments are kept, so each record matches the expected
                // query, page size and offset triple; any further arguments are dropped.
                asked += args!!.take(3)
                // The third request finds the queue empty and throws, which is the failure the
                // view model must show as isError.
                pages.removeFirstOrNull() ?: throw IllegalStateException("offline")
            } else null
        }
        val viewModel = SearchResultsViewModel(
            SavedStateHandle(mapOf("searchQuery" to "pasta", "recipeSearchSource" to "typed")),
            fake(), GetRecipePageUseCase(repository), fake(), fake(), SearchResultsEventMapper(DefaultRecipeEventMapper()), fake(),
            RuntimeEnvironment.getApplication().resources.let { DeepLinkHandler(UriRouter(emptySet(), fake<UriNavigator>(), it, UriResolver(it))) },
        )
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // Runs the load that construction started, which asks from offset 0.
        idle()

        var state = viewModel.uiState.value
        assertEquals(listOf("1", "2"), state.recipeSearchList!!.map { it.recipeId })
        assertEquals(true, state.isLoading) // fewer shown than found

        // Asks from offset 2, the number already shown, and appends the result after the existing
        // recipes.
        viewModel.onLoadMoreClicked()
        idle()
        state = viewModel.uiState.value
        assertEquals(listOf("1", "2", "3"), state.recipeSearchList!!.map { it.recipeId })
        assertEquals(false, state.isLoading)

        // Leads to a third request, from offset 3, which throws.
        viewModel.onClearClicked()
        idle()
        state = viewModel.uiState.value
        assertEquals(true, state.isError)
        assertEquals(false, state.isLoading)
        assertEquals(3, state.recipeSearchList!!.size)
        // Offsets follow the shown count (0, then 2, then 3), not steps of the page size 50.
        assertEquals(listOf(listOf<Any?>("pasta", 50, 0), listOf<Any?>("pasta", 50, 2), listOf<Any?>("pasta", 50, 3)), asked)
    }
}
