/*
 * Builds ProductRangeViewState values for the loading, error, loaded, empty and custom-transform
 * cases. Product lists pass through the injected FilterItemsUseCase's filterItems only in the
 * loading and loaded cases.
 */
package com.renmero.mobile.android.feature.product.list.ui.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.product.list.ui.ProductRangeViewState;
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductListStateMapper {

    public final FilterItemsUseCase productsRepository;

    @Inject
    public ProductListStateMapper(FilterItemsUseCase productsRepository) {
        this.productsRepository = productsRepository;
    }

    public final ProductRangeViewState mapLoading(ProductRangeViewState state) {
        // Loading and error are carried over unchanged, and only the current product list is
        // filtered again.
        return state.copy(state.getLoading(), state.getError(), productsRepository.filterItems(state.getProducts()));
    }

    public final ProductRangeViewState mapError(Throwable t) {
        return new ProductRangeViewState(false, t, kotlin.collections.CollectionsKt.emptyList());
    }

    public final ProductRangeViewState mapProducts(ProductRangeViewState currentState, List products) {
        // Clears loading and drops any earlier error, so a load that follows mapError replaces the
        // error state.
        return currentState.copy(false, null, productsRepository.filterItems(products));
    }

    public final ProductRangeViewState mapEmpty() {
        return new ProductRangeViewState(true, null, kotlin.collections.CollectionsKt.emptyList());
    }

    public final ProductRangeViewState transformProducts(ProductRangeViewState state, Function1 transform) {
        // The transform's result is stored as returned, without the filterItems pass that
        // mapLoading and mapProducts apply.
        return state.copy(state.getLoading(), state.getError(), (List) transform.invoke(state.getProducts()));
    }
}
