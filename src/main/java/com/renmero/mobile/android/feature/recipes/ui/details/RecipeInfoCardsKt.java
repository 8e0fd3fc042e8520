/*
 * Turns RecipeDetails into an ordered list of info-card models during composition, resolving
 * labels and durations through string resources and RecipeDurationPresentation. The total-time
 * card always comes first; servings, prep-time and cooking-time cards follow only when their
 * values are present, so the list holds one to four cards.
 */
package com.renmero.mobile.android.feature.recipes.ui.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.RecipeDurationPresentation;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails;

import java.util.ArrayList;
import java.util.List;

public abstract class RecipeInfoCardsKt {
  public static final List toRecipeInfoCards(RecipeDetails recipeDetails, Composer composer, int changed) {
      recipeDetails.getClass();
      if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-632800000, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.details.toRecipeInfoCards (RecipeInfoCardModel.kt:25)");
      }
      ArrayList list = new ArrayList();
      RecipeDurationPresentation durationPresentation = RecipeDurationPresentation.INSTANCE;
      int iconResId = DrawableIds.totalTimeIcon;
      // Total time is formatted unconditionally, so getTotalTimeMinutes is read without the null
      // check that the optional fields below get.
      String uiText = durationPresentation.formatDuration(recipeDetails.getTotalTimeMinutes(), androidx.compose.runtime.r.of(composer), 48);
      int totalTimeLabelRes = ResourceIds.totalTimeLabel;
      list.add(new RecipeInfoCardModel(iconResId, uiText, StringResources_androidKt.stringResource(totalTimeLabelRes, composer, 0), "recipe-details-card-total-time"));
      // Each optional field opens a replace group with its own key in both branches, even the
      // empty else, so the composer's slot layout stays aligned whichever cards appear. Example:
      // servings null, prep 10, cooking null gives [total time, prep time].
      if (recipeDetails.getServings() != null) {
          composer.startReplaceGroup(-1132894554);
          int iconResId2 = DrawableIds.servingsIcon;
          String servingsText = StringResources_androidKt.stringResource(ResourceIds.servingsFormat, new Object[]{recipeDetails.getServings().getNumber()}, composer, 0);
          Number count = recipeDetails.getServings().getCalories();
          String uiText2 = null;
          // The servings card's third slot stays null unless getCalories returns a value, which is
          // then formatted as an int with servingsCountFormat.
          if (count == null) {
              composer.startReplaceGroup(-1132650740);
              composer.endReplaceGroup();
          } else {
              composer.startReplaceGroup(-1132650739);
              uiText2 = StringResources_androidKt.stringResource(ResourceIds.servingsCountFormat, new Object[]{count.intValue()}, composer, 0);
              composer.endReplaceGroup();
          }
          // The last argument is a fixed identifier string, one for each card kind.
          list.add(new RecipeInfoCardModel(iconResId2, servingsText, uiText2, "recipe-details-card-servings"));
          composer.endReplaceGroup();
      } else {
          composer.startReplaceGroup(-1132467870);
          composer.endReplaceGroup();
      }
      // The prep and cooking cards share timeIcon and differ only in their label resource and
      // identifier; each value is unboxed with intValue() once the null check has passed.
      if (recipeDetails.getPrepTimeMinutes() != null) {
          composer.startReplaceGroup(-1132423974);
          list.add(new RecipeInfoCardModel(DrawableIds.timeIcon, durationPresentation.formatDuration(recipeDetails.getPrepTimeMinutes().intValue(), androidx.compose.runtime.r.of(composer), 48), StringResources_androidKt.stringResource(ResourceIds.prepTimeLabel, composer, 0), "recipe-details-card-prep-time"));
          composer.endReplaceGroup();
      } else {
          composer.startReplaceGroup(-1132108766);
          composer.endReplaceGroup();
      }
      if (recipeDetails.getCookingTimeMinutes() != null) {
          composer.startReplaceGroup(-1132061615);
          list.add(new RecipeInfoCardModel(DrawableIds.timeIcon, durationPresentation.formatDuration(recipeDetails.getCookingTimeMinutes().intValue(), androidx.compose.runtime.r.of(composer), 48), StringResources_androidKt.stringResource(ResourceIds.cookingTimeLabel, composer, 0), "recipe-details-card-cooking-time"));
          composer.endReplaceGroup();
      } else {
          composer.startReplaceGroup(-1131737758);
          composer.endReplaceGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
      }
      return list;
  }
}
