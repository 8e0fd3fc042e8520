/*
 * Maps a saved recipes DTO into SavedRecipes, delegating the recipe list to InstructionMapper. The
 * total is copied as reported, so it need not equal the list size.
 */
package com.renmero.mobile.android.feature.recipes.data;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.data.dto.SavedRecipesDto;
import com.renmero.mobile.android.feature.recipes.domain.model.SavedRecipes;

public final class ReviewMapper {
    public static final int DEFAULT_OFFSET = InstructionMapper.DEFAULT_INDEX;

    public final InstructionMapper instructionMapper;

    @Inject

    public ReviewMapper(InstructionMapper instructionMapper) {
        this.instructionMapper = instructionMapper;
    }

    public SavedRecipes mapReview(SavedRecipesDto input){
        return new SavedRecipes(
                instructionMapper.mapInstructions(input.getRecipes()),
                input.getTotalRecipes()
        );
    }
}
