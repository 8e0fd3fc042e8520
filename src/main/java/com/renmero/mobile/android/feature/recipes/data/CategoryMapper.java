/*
 * Converts recipe collection DTOs into domain RecipeCollectionItem objects, one for one and in
 * input order, copying id, title, image and recipe count. It holds no state, and
 * RecipeDetailMapper and ShoppingListMapper reuse it for their nested collection lists.
 */
package com.renmero.mobile.android.feature.recipes.data;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.data.dto.RecipeCollectionDto;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CategoryMapper {
    public static final int DEFAULT_VALUE = 0;

    @Inject

    public CategoryMapper() {
    }

    public List<RecipeCollectionItem> mapCategories(List<RecipeCollectionDto> input){
        // The list is presized to the input's size, and the input must not be null.
        ArrayList<RecipeCollectionItem> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(input, 10));
        for (RecipeCollectionDto item : input) {
            result.add(new RecipeCollectionItem(
                    item.getCollectionId(),
                    item.getTitle(),
                    item.getImage(),
                    item.getNumberOfRecipes()
            ));
        }
        return result;
    }
}
