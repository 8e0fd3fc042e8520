package com.renmero.mobile.android.feature.recipes.ui.searchresults

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.utils.SizeDp
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardView
import com.renmero.mobile.android.feature.recipes.ui.composables.recipeCardWidth

/**
 * The recipe search results screen (SearchResultsScreenNames' screen, which exists nowhere in the first commit), in its
 * plainest form over the built view model: the searched term over the found recipes' cards; a card opens its details.
 */
@Composable
internal fun RecipeSearchResultsScreen(
    viewModel: SearchResultsViewModel = hiltViewModel(),
    navigateTo: (RecipesDestinations) -> Unit,
) = OspTheme {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val event by viewModel.uiEvents.collectAsStateWithLifecycle()
    LaunchedEffect(event) {
        (event.getContentIfNotHandled() as? SearchResultsViewModel.UiEvent.RecipeItemSelected)
            ?.let { navigateTo(RecipesDestinations.RecipeDetails(it.recipeItem.recipeId)) }
    }
    val cardWidth = recipeCardWidth(LocalConfiguration.current.screenWidthDp.dp)
    LazyColumn {
        item { Text(state.searchTerm) }
        // The view model's onIncreaseQuantity is its recipe-selected callback (renamed names).
        itemsIndexed(state.recipeSearchList.orEmpty()) { index, recipe ->
            RecipeCardView(recipe = recipe, size = SizeDp(cardWidth)) { viewModel.onIncreaseQuantity(recipe, index) }
        }
    }
}
