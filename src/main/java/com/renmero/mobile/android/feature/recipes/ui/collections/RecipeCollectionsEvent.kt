/*
 * Navigation actions the collections screen emits: go back home, go to the recipe home page, open
 * a deeplink with extra parameters, or open a selected recipe along with its collection.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections

import android.net.Uri
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection

sealed interface RecipeCollectionsEvent {
    data object BackToHomeEvent : RecipeCollectionsEvent
    data class LaunchDeeplink(
        val uri: Uri,
        val extraParams: Map<*, *>
    ) : RecipeCollectionsEvent

    data object NavigateToRecipeHomePage : RecipeCollectionsEvent
    data class RecipeItemSelected(
        val recipeId: String,
        val recipeCollection: RecipeCollection
    ) : RecipeCollectionsEvent
}
