/*
 * Maps ingredient search responses into IngredientSearchResults. mapRecipe keeps the title and
 * hands the ingredient list to mapItems. mapItems pairs each ingredient, reduced by mapProduct to
 * its display string and search term, with its products mapped through the injected
 * ProductItemMapper. Order follows the DTO list, and the class keeps no state beyond that mapper.
 */
package com.renmero.mobile.android.feature.recipes.data;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.recipes.data.dto.IngredientResultDto;
import com.renmero.mobile.android.feature.recipes.data.dto.IngredientSearchResultsDto;
import com.renmero.mobile.android.feature.recipes.data.dto.SearchIngredientDto;
import com.renmero.mobile.android.feature.recipes.domain.model.IngredientSearchResults;
import com.renmero.mobile.android.feature.recipes.domain.model.SearchIngredient;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecipeMapper {
    public static final int MAX_COUNT = 8;

    public final ProductItemMapper productMapper;

    @Inject

    public RecipeMapper(ProductItemMapper productMapper) {
        this.productMapper = productMapper;
    }

    /**
     * Builds one IngredientResult per DTO. mapProduct dereferences its argument, so every DTO must
     * carry an ingredient.
     */
    public List<IngredientSearchResults.IngredientResult> mapItems(List<IngredientResultDto> input) {
        ArrayList<IngredientSearchResults.IngredientResult> result =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(input, 10));
        for (IngredientResultDto ingredient : input) {
            result.add(new IngredientSearchResults.IngredientResult(
                    mapProduct(ingredient.getIngredient()),
                    mapProducts(ingredient.getProducts())
            ));
        }
        return result;
    }

    public IngredientSearchResults mapRecipe(IngredientSearchResultsDto input) {
        return new IngredientSearchResults(
                input.getTitle(),
                mapItems(input.getIngredientSearch())
        );
    }

    // Remaining mapper parameters use their defaults
    public List mapProducts(List input) {
        // The list is raw, so its element types are not checked here and must be whatever
        // ProductItemMapper.mapProducts accepts.
        return productMapper.mapProducts(input, null, CollectionsKt.emptyList());
    }

    public SearchIngredient mapProduct(SearchIngredientDto input) {
        return new SearchIngredient(input.getDisplayString(), input.getSearchTerm());
    }
}
