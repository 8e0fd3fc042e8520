/*
 * Builds and rebuilds the shop-for-ingredients success state. mapToUiState turns each ingredient
 * result into an IngredientResultUIData whose products pass through the injected
 * ProductViewMapper. transformProducts takes an existing state, hands each ingredient's underlying
 * products to a caller function and maps the returned list the same way. Both keep the title and
 * the ingredient order.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.feature.recipes.domain.model.SearchIngredient;
import com.renmero.mobile.android.feature.recipes.domain.model.IngredientSearchResults;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ShopForIngredientsMapper {

    public final ProductViewMapper productUiMapper;

    @Inject

    public ShopForIngredientsMapper(ProductViewMapper productUiMapper) {
        // Throws NullPointerException on a null mapper, so construction fails immediately.
        productUiMapper.getClass();
        this.productUiMapper = productUiMapper;
    }

    public final ShopForIngredientsSuccessData mapToUiState(IngredientSearchResults ingredientSearchResults) {
        ingredientSearchResults.getClass();
        String title = ingredientSearchResults.getTitle();
        Iterable<IngredientSearchResults.IngredientResult> ingredientSearch = (Iterable) ingredientSearchResults.getIngredientSearch();
        // collectionSizeOrDefault returns the source size when it is a Collection and 10
        // otherwise; it only sets the starting capacity.
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ingredientSearch, 10));
        for (IngredientSearchResults.IngredientResult ingredientResult : ingredientSearch) {
            SearchIngredient ingredient = ingredientResult.getIngredient();
            Iterable<ProductItem> products = (Iterable) ingredientResult.getProducts();
            Collection arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(products, 10));
            for (ProductItem productItem : products) {
                // map$default mask 124 (binary 1111100) marks the five arguments after the boolean
                // as defaulted, so only the product and true are real inputs; transformProducts
                // makes the same call, so both paths produce matching models.
                arrayList2.add(ProductViewMapper.map$default(this.productUiMapper, productItem, true, false, null, false, false, null, 124, null));
            }
            // An ingredient with no products still gets an entry, with an empty list.
            arrayList.add(new IngredientResultUIData(ingredient, (List) arrayList2));
        }
        return new ShopForIngredientsSuccessData(title, (List) arrayList);
    }

    public final ShopForIngredientsSuccessData transformProducts(ShopForIngredientsSuccessData shopForIngredientsSuccessData, Function1 function1) {
        shopForIngredientsSuccessData.getClass();
        function1.getClass();
        Iterable<IngredientResultUIData> ingredientResultUIData = (Iterable) shopForIngredientsSuccessData.getIngredientResultUIData();
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ingredientResultUIData, 10));
        for (IngredientResultUIData ingredientResultUIData2 : ingredientResultUIData) {
            Iterable<ProductUIModel> productUIModels = (Iterable) ingredientResultUIData2.getProductUIModels();
            Collection arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productUIModels, 10));
            for (ProductUIModel productUIModel : productUIModels) {
                // Each ProductUIModel is unwrapped back to its ProductItem so function1 works on
                // domain items.
                arrayList2.add(productUIModel.getProduct());
            }
            // function1 must return a List whose elements are ProductItem, because the result and
            // each element are cast. It may drop, reorder or add items: returning 2 of 3 products
            // leaves that ingredient with 2 models.
            Iterable iterable = (Iterable) (List) function1.invoke(arrayList2);
            Collection arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList3.add(ProductViewMapper.map$default(this.productUiMapper, (ProductItem) it.next(), true, false, null, false, false, null, 124, null));
            }
            // copy keeps the ingredient and swaps only its product list; an empty result keeps the
            // ingredient with no products.
            arrayList.add(ingredientResultUIData2.copy(ingredientResultUIData2.getIngredient(), (List) arrayList3));
        }
        // The title is carried over unchanged; only the ingredient list is replaced.
        return shopForIngredientsSuccessData.copy(shopForIngredientsSuccessData.getTitle(), (List) arrayList);
    }
}
