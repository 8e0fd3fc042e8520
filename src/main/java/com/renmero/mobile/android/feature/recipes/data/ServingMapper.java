/*
 * Maps a recipe search DTO into RecipeSearchResult by running its recipes through
 * InstructionMapper and pairing them with the DTO's total count.
 */
package com.renmero.mobile.android.feature.recipes.data;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeSearchDto;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeSearchResult;

import java.util.List;

public final class ServingMapper {
    public static final int DEFAULT_OFFSET = InstructionMapper.DEFAULT_INDEX;
    public final InstructionMapper instructionMapper;

    @Inject

    public ServingMapper(InstructionMapper instructionMapper) {
        this.instructionMapper = instructionMapper;
    }

    public RecipeSearchResult mapServings(RecipeSearchDto input) {
        List<RecipeItem> recipes = instructionMapper.mapInstructions(input.getRecipes());
        int totalRecipes = input.getTotalRecipes();
        // This constructor takes the total first and the list second, the reverse of SavedRecipes,
        // so keep the argument order when editing.
        return new RecipeSearchResult(
                totalRecipes,
                recipes
        );
    }
}
