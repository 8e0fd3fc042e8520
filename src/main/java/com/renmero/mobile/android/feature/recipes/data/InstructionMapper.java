/*
 * Turns recipe DTOs into RecipeItem summaries in input order, copying id, title, total time and
 * image. ReviewMapper, ServingMapper, RecipeDetailMapper and ShoppingListMapper all pass their
 * recipe lists through it, so a change here alters every one of those results.
 */
package com.renmero.mobile.android.feature.recipes.data;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeDto;
import com.renmero.mobile.android.feature.recipes.data.dto.ServingsDto;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class InstructionMapper {
    public static final int DEFAULT_INDEX = 0;

    @Inject

    public InstructionMapper() {
    }

    public List<RecipeItem> mapInstructions(List<RecipeDto> input){
        ArrayList<RecipeItem> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(input, 10));
        for (RecipeDto recipe : input) {
            // Servings is optional: a null ServingsDto gives a null Servings instead of a Servings
            // with some default number.
            ServingsDto servings = recipe.getServings();
            result.add(new RecipeItem(
                    recipe.getRecipeId(),
                    recipe.getTitle(),
                    recipe.getTotalTimeMinutes(),
                    recipe.getImage(),
                    servings != null ? new RecipeItem.Servings(servings.getNumber()) : null
            ));
        }
        return result;
    }
}
