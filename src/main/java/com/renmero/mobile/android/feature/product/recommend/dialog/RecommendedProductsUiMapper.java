package com.renmero.mobile.android.feature.product.recommend.dialog;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RecommendedProductsUiMapper {

    public final ProductViewMapper productItemMapper;

    @javax.inject.Inject
    public RecommendedProductsUiMapper(ProductViewMapper productItemMapper) {
        this.productItemMapper = productItemMapper;
    }

    public final RecommendedProductsBottomSheetState mapState(
            ProductItem product,
            List productArrayList,
            AnalyticsProductList analyticsProductList) {
        // A null image url becomes an empty string in the header item.
        String price = productItemMapper.mapPrice(product).getImageUrl();
        // Quick-add eligibility starts at its default, off, and the items are mapped with
        // quick-add off.
        return new RecommendedProductsBottomSheetState(
            new com.renmero.mobile.android.core.ui.productview.ProductItem(
                product.getDescription(),
                price != null ? price : ""
            ),
            false,
            productArrayList,
            analyticsProductList,
            mapProductItems(productArrayList, false));
    }

    public final List mapProductItems(List list, boolean isEligibleForQuickAdd) {
        Iterable iterable = (Iterable) list;
        // Capacity is the list size, or 10 when the iterable is not a collection.
        ArrayList target = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProductItem product : (Iterable<ProductItem>) iterable) {
            // Mask 124 defaults every option after quick-add. The output keeps input order, with
            // one view per product.
            target.add(ProductViewMapper.map$default(productItemMapper, product, isEligibleForQuickAdd, false, null, false, false, null, 124, null));
        }
        return target;
    }

    public final RecommendedProductsBottomSheetState transformProducts(RecommendedProductsBottomSheetState state, Function1 transform) {
        List transformedProducts = (List)transform.invoke(state.getRecommendedProducts());
        // The product, the flag and the analytics list are kept. The products are replaced, and
        // the items are remapped with the current flag.
        return state.copy(state.getOriginalProductViewContent(), state.isEligibleForQuickAdd(), transformedProducts, state.getAnalyticsProductList(), this.mapProductItems(transformedProducts, state.isEligibleForQuickAdd()));
    }

    public final RecommendedProductsBottomSheetState withFlag(RecommendedProductsBottomSheetState state, boolean isEligibleForQuickAdd) {
        // The product, the products and the analytics list are kept. Only the flag changes, along
        // with the items remapped using it.
        return state.copy(state.getOriginalProductViewContent(), isEligibleForQuickAdd, state.getRecommendedProducts(), state.getAnalyticsProductList(), this.mapProductItems(state.getRecommendedProducts(), isEligibleForQuickAdd));
    }
}
