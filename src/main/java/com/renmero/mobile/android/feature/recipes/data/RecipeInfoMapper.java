/*
 * Converts a full recipe details DTO into the RecipeDetails domain model. mapInfo reduces each
 * ingredient to its display string and maps each method group through mapGroup. It then passes
 * those lists to the RecipeDetails constructor, together with the copied scalar fields, the image
 * from mapLabel and the optional servings from mapMedia. Every list keeps the DTO's order, and the
 * class holds no state.
 */
package com.renmero.mobile.android.feature.recipes.data;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.data.dto.IngredientDto;
import com.renmero.mobile.android.feature.recipes.data.dto.MethodDto;
import com.renmero.mobile.android.feature.recipes.data.dto.MethodStepDto;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeDetailsDto;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipesImageDto;
import com.renmero.mobile.android.feature.recipes.data.dto.ServingsDto;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecipeInfoMapper {

    public static final int DEFAULT_FLAG = 0;

    @Inject

    public RecipeInfoMapper() {
    }

    public RecipeDetails mapInfo(RecipeDetailsDto input){
        // Each ingredient becomes a RecipeDetails.Ingredient built from getDisplayString alone.
        List<IngredientDto> ingredientDtos = input.getIngredients();
        ArrayList<RecipeDetails.Ingredient> ingredients =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ingredientDtos, 10));
        for (IngredientDto ingredient : ingredientDtos) {
            ingredients.add(new RecipeDetails.Ingredient(ingredient.getDisplayString()));
        }
        List<MethodDto> methodDtos = input.getMethod();
        ArrayList<RecipeDetails.Method> method =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(methodDtos, 10));
        for (MethodDto group : methodDtos) {
            method.add(mapGroup(group));
        }
        // The image goes through mapLabel with no null check, so the DTO must carry one. Servings
        // may be absent, and then it becomes null.
        return new RecipeDetails(
                input.getTitle(),
                input.getUrl(),
                input.getDescription(),
                input.getAuthor(),
                input.getPublishedDate(),
                mapLabel(input.getImage()),
                input.getServings() != null ? mapMedia(input.getServings()) : null,
                input.getPrepTimeMinutes(),
                input.getCookingTimeMinutes(),
                input.getTotalTimeMinutes(),
                ingredients,
                method,
                input.isSaved()
        );
    }

    public RecipeDetails.RecipeImage mapLabel(RecipesImageDto image) {
        return new RecipeDetails.RecipeImage(
                image.getUrl(),
                image.getAltText()
        );
    }

    /**
     * Keeps the group name and maps each step to its text. A group with three steps gives a Method
     * with three MethodSteps in the same order, and an empty step list gives an empty one.
     */
    public RecipeDetails.Method mapGroup(MethodDto group) {
        String name = group.getMethodGroupName();
        List<MethodStepDto> stepDtos = group.getMethodGroupSteps();
        ArrayList<RecipeDetails.MethodStep> steps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stepDtos, 10));
        for (MethodStepDto step : stepDtos) {
            steps.add(new RecipeDetails.MethodStep(step.getText()));
        }
        return new RecipeDetails.Method(
                name,
                steps
        );
    }

    /**
     * Copies number and caloriesPer unchanged into the domain Servings.
     */
    public RecipeDetails.Servings mapMedia(ServingsDto nutrition) {
        return new RecipeDetails.Servings(
                nutrition.getNumber(),
                nutrition.getCaloriesPer()
        );
    }
}
