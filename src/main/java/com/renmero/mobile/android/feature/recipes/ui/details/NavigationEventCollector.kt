/*
 * Maps each recipe details event to one action: a route passed to the navigate callback, a login
 * started for the hosting activity, a plain-text share chooser, or a feature destination passed to
 * navigateTo. It serves as the terminal collector of a flow, so emit runs once per event, one
 * event at a time, inside the collecting coroutine. Every branch except the last reads the
 * activity through requireActivity, which throws if the fragment is not attached when the event
 * arrives.
 */
package com.renmero.mobile.android.feature.recipes.ui.details

import android.content.Intent
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] implementation that handles the events emitted by the
 * [RecipeDetailsViewModel]. For each [RecipeDetailsViewModel.RecipeDetailsEvent] emitted it performs
 * the corresponding action.
 */
internal class NavigationEventCollector(
    private val navigate: (Navigator.Route) -> Unit,
    private val fragment: Fragment,
    private val loginHandler: AuthLoginHandler,
    private val navigateTo: (RecipesDestinations) -> Unit,
) : FlowCollector<RecipeDetailsViewModel.RecipeDetailsEvent> {

    override suspend fun emit(value: RecipeDetailsViewModel.RecipeDetailsEvent) {
        when (value) {
            // The route is built from the activity current at the time of the event, not from one
            // captured when the collector was created.
            RecipeDetailsViewModel.RecipeDetailsEvent.BackToHomeEvent ->
                navigate(RecipesNavigationParams(fragment.requireActivity()))

            RecipeDetailsViewModel.RecipeDetailsEvent.LaunchLoginEvent ->
                loginHandler.startLogin(fragment.requireActivity(), null)

            is RecipeDetailsViewModel.RecipeDetailsEvent.ShareRecipeEvent -> fragment.requireActivity().startActivity(
                Intent.createChooser(
                    Intent().apply {
                        // An untitled chooser over a plain-text ACTION_SEND intent lets the user
                        // pick any app that accepts shared text, and the recipe link is the whole
                        // message body.
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, value.recipeLink)
                        type = "text/plain"
                    },
                    null,
                ),
            )

            is RecipeDetailsViewModel.RecipeDetailsEvent.ShopForIngredientsEvent ->
                navigateTo(RecipesDestinations.ShopForIngredients(value.recipeId))
        }
    }
}
