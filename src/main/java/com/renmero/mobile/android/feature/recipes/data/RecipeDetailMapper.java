/*
 * Builds the collection screens' domain models by combining CategoryMapper and InstructionMapper.
 * mapEntry turns a collection list DTO into AllRecipeCollections with the mapped items and the
 * reported total. mapDetail builds a header from the DTO's title, description and image through
 * mapHeader, then maps the contained recipes through InstructionMapper.
 */
package com.renmero.mobile.android.feature.recipes.data;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeCollectionDetailsDto;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeCollectionListDto;
import com.renmero.mobile.android.feature.recipes.domain.model.AllRecipeCollections;
import com.renmero.mobile.android.feature.recipes.domain.model.CollectionDetailsUiModel;

public final class RecipeDetailMapper {
    /**
     * Both operands are 0, so this is 0.
     */
    public static final int COMBINED_FLAGS = CategoryMapper.DEFAULT_VALUE | InstructionMapper.DEFAULT_INDEX;

    public final InstructionMapper instructionMapper;
    public final CategoryMapper categoryMapper;

    @Inject

    public RecipeDetailMapper(InstructionMapper instructionMapper , CategoryMapper categoryMapper) {
        this.instructionMapper = instructionMapper;
        this.categoryMapper = categoryMapper;
    }

    /**
     * The total is copied from the DTO, not taken from the list size, so the two can differ, for
     * example 20 mapped items with a total of 120.
     */
    public AllRecipeCollections mapEntry(RecipeCollectionListDto input){
        return new AllRecipeCollections(
                categoryMapper.mapCategories(input.getCollections()),
                input.getTotalCollections()
        );
    }

    public CollectionDetailsUiModel mapDetail(RecipeCollectionDetailsDto input){
        return new CollectionDetailsUiModel(
                mapHeader(input),
                instructionMapper.mapInstructions(input.getRecipes())
        );
    }

    public CollectionDetailsUiModel.Header mapHeader(RecipeCollectionDetailsDto input) {
        return new CollectionDetailsUiModel.Header(
                input.getTitle(),
                input.getDescription(),
                new CollectionDetailsUiModel.Image(
                        input.getImage()
                )
        );
    }
}
