package com.renmero.mobile.android.feature.recipes.ui.searchentry

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDao
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchHistory
import com.renmero.mobile.android.feature.recipes.data.db.SearchHistoryRepositoryImpl
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeSearchHistoryUseCase
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveSearchUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The recipe search entry: past searches that match the typed term, and a chosen term saved and searched. */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchEntryViewModelTest {

    private val saved = mutableListOf<String>()
    private val history = listOf("pasta bake", "chicken pasta", "curry")
    private val dao = object : RecipeSearchDao {
        override suspend fun insert(recipe: RecipeSearchHistory) { saved += recipe.query }
        override suspend fun clearAll() = Unit
        override suspend fun delete(query: String) = Unit
        override suspend fun findPage(query: String, page: Int) =
            history.filter { query in it }.take(page).map { RecipeSearchHistory(0L, it) }
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun pastSearchesFollowTheTermAndAChosenOneIsSavedTrimmed() {
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthPreferences::class.java)) { _, m, _ ->
            if (m.name == "isLoggedIn") true else null
        } as AuthPreferences
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, _, _ -> null } as Navigator
        val viewModel = SearchEntryViewModel(
            SaveSearchUseCase(SearchHistoryRepositoryImpl(dao), auth),
            GetRecipeSearchHistoryUseCase(dao),
            SearchEntryActionHandler(navigator),
        )

        viewModel.onSearchSubmitted(" pasta ", false)
        assertEquals(listOf("pasta bake", "chicken pasta"), viewModel.state.value.suggestions)

        viewModel.onSuggestionSelected(" curry ")
        assertEquals(listOf("curry"), saved)
        assertEquals(
            SearchEntryViewModel.SearchEntryActions.NavigateRecipeSearchEvent(" curry ", "RECIPE_TEXT_SEARCH"),
            viewModel.navigationEvents.value.value,
        )
    }
}
