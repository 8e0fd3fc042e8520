/*
 * Builds the recipes home page model: an optional header image and a list of groups. Each group
 * carries its id, title, description, parsed GroupType, collections mapped by CategoryMapper and
 * recipes mapped by InstructionMapper. mapShoppingList drives the work, calling mapCategory for
 * the image and mapIngredients for the entities, which uses toGroupType to filter them.
 */
package com.renmero.mobile.android.feature.recipes.data;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeHomePageDto;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeHomePageEntityDto;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipesImageDto;
import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel;

import java.util.ArrayList;
import java.util.List;

public final class ShoppingListMapper {
    public static final int COMBINED_MASK = CategoryMapper.DEFAULT_VALUE | InstructionMapper.DEFAULT_INDEX;
    
    public final InstructionMapper instructionMapper;
    public final CategoryMapper categoryMapper;

    @Inject

    public ShoppingListMapper(InstructionMapper instructionMapper , CategoryMapper categoryMapper) {
        this.instructionMapper = instructionMapper;
        this.categoryMapper = categoryMapper;
    }

    public HomeGroupModel mapShoppingList(RecipeHomePageDto input) {
        return new HomeGroupModel(
                input.getImage() != null ? mapCategory(input.getImage()) : null,
                mapIngredients(input.getHomePageEntities())
        );
    }

    public HomeGroupModel.GroupImage mapCategory(RecipesImageDto image) {
        return new HomeGroupModel.GroupImage(
                image.getUrl(),
                image.getAltText()
        );
    }

    // Entities whose type is not a known GroupType are skipped
    public List<HomeGroupModel.Group> mapIngredients(List<RecipeHomePageEntityDto> input) {
        // The list is not presized because filtering can leave fewer groups than entities. Kept
        // groups stay in input order, so types A, unknown, B give the two groups A, B.
        ArrayList<HomeGroupModel.Group> result = new ArrayList<>();
        for (RecipeHomePageEntityDto entity : input) {
            HomeGroupModel.GroupType groupType = toGroupType(entity.getType());
            if (groupType != null) {
                result.add(new HomeGroupModel.Group(
                        entity.getId(),
                        entity.getTitle(),
                        entity.getDescription(),
                        groupType,
                        categoryMapper.mapCategories(entity.getCollections()),
                        instructionMapper.mapInstructions(entity.getRecipes())
                ));
            }
        }
        return result;
    }
    
    /**
     * Catching Throwable turns both an unknown name and a null type into null, so one bad entity
     * never fails the whole page.
     */
    private HomeGroupModel.GroupType toGroupType(String value) {
        try {
            return HomeGroupModel.GroupType.valueOf(value);
        } catch (Throwable e) {
            return null;
        }
    }
}
