/*
 * Builds a real SearchEntryViewModel over the real save and history use cases, with an in-memory
 * RecipeSearchDao in place of the database. Every history write lands in saved, and every
 * suggestion lookup is answered from a fixed list of two entries. Login is the only switch between
 * cases, and it is fed through the AuthPreferences answer. The main dispatcher is swapped before
 * each test and restored after it, so view-model work finishes inside each call and the asserts
 * right after see the outcome.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchentry

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDao
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchHistory
import com.renmero.mobile.android.feature.recipes.data.db.SearchHistoryRepositoryImpl
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeSearchHistoryUseCase
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveSearchUseCase
import com.renmero.mobile.android.feature.recipes.ui.searchentry.SearchEntryViewModel.SearchEntryActions.NavigateRecipeSearchEvent
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Recipe search entry: a typed search is searched as a text search and kept in the history under its trimmed text,
 * only for a logged-in user; a blank one does nothing; the suggestions follow the typed term.
 */
class SearchEntryRulesTest {

    /**
     * Queries passed to insert, in call order; an empty list means nothing reached the history.
     */
    private val saved = mutableListOf<String>()
    private val dao = object : RecipeSearchDao {
        override suspend fun insert(recipe: RecipeSearchHistory) { saved += recipe.query }
        override suspend fun clearAll() = Unit
        override suspend fun delete(query: String) = Unit
        // Matches by substring and ignores page, so the term that reaches it decides the
        // suggestions: "pas" keeps "pasta bake", but "pas " with its trailing space would keep
        // nothing.
        override suspend fun findPage(query: String, page: Int) =
            listOf("pasta bake", "curry").filter { query in it }.map { RecipeSearchHistory(0L, it) }
    }

    /**
     * Only a call named isLoggedIn gets true, and only when loggedIn is set; every other
     * preference read gets false.
     */
    private fun viewModel(loggedIn: Boolean) = SearchEntryViewModel(
        SaveSearchUseCase(SearchHistoryRepositoryImpl(dao), fake<AuthPreferences> { name, _ -> name == "isLoggedIn" && loggedIn }),
        GetRecipeSearchHistoryUseCase(dao),
        SearchEntryActionHandler(unused()),
    )

    /**
     * Unconfined runs launched coroutines at once on the calling thread, so no scheduler has to be
     * advanced.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    /**
     * Restores the main dispatcher so later tests do not inherit Unconfined.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aTypedSearchIsKeptTrimmedAndSearchedAsText() {
        val viewModel = viewModel(loggedIn = true)

        viewModel.onSuggestionSelected("   ")
        // A blank term yields no event and, since saved is still empty at the next check, no
        // history row.
        assertEquals(null, viewModel.navigationEvents.value.getContentIfNotHandled())

        viewModel.onSuggestionSelected(" curry ")
        assertEquals(listOf("curry"), saved)
        // The event carries the term untrimmed, " curry ", while the history got "curry".
        assertEquals(NavigateRecipeSearchEvent(" curry ", "RECIPE_TEXT_SEARCH"), viewModel.navigationEvents.value.getContentIfNotHandled())
    }

    @Test
    fun aLoggedOutSearchIsSearchedButNotKept() {
        val viewModel = viewModel(loggedIn = false)

        viewModel.onSuggestionSelected("curry")

        // Logged out, nothing is written to the history, yet navigation still happens.
        assertEquals(emptyList<String>(), saved)
        assertEquals(NavigateRecipeSearchEvent("curry", "RECIPE_TEXT_SEARCH"), viewModel.navigationEvents.value.getContentIfNotHandled())
    }

    @Test
    fun theSuggestionsFollowTheTypedTerm() {
        val viewModel = viewModel(loggedIn = true)
        // Before any input, the view model already shows both history entries.
        assertEquals(listOf("pasta bake", "curry"), viewModel.state.value.suggestions)

        viewModel.onSearchSubmitted("pas ", false)

        // "pasta bake" survives only if the term is trimmed to "pas" before the lookup.
        assertEquals(listOf("pasta bake"), viewModel.state.value.suggestions)
    }
}
