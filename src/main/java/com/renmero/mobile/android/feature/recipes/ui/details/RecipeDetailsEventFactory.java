/*
 * Builds the analytics view event for a recipe details screen. The session, recipe id and details
 * must be non-null; recipeCollection gets no check here and is passed through to the event.
 */
package com.renmero.mobile.android.feature.recipes.ui.details;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemViewEvent;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails;
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection;

import java.util.UUID;

public final class RecipeDetailsEventFactory {
    @Inject
    public RecipeDetailsEventFactory() {
    }

  public final RecipeItemViewEvent createRecipeDetailsEvent(UUID sessionId, String recipeId, RecipeDetails recipeDetails, RecipeCollection recipeCollection) {
      // Each getClass() call throws NullPointerException right away when its argument is null,
      // before any event is built.
      sessionId.getClass();
      recipeId.getClass();
      recipeDetails.getClass();
      return new RecipeItemViewEvent(sessionId, recipeCollection, recipeId, recipeDetails);
  }
}
