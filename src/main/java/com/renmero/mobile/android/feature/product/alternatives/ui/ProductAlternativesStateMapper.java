/*
 * Builds and updates ProductAlternativesBottomSheetState for the alternatives sheet, turning
 * ProductItem domain objects into UI models through the injected ProductViewMapper.
 * createWithEvent makes the starting state, and the other methods return state.copy results rather
 * than setting fields on the state they receive. Whenever the alternatives list changes,
 * mapProducts rebuilds the whole UI list from it, so both lists keep the same length and order.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui;

import javax.inject.Inject;
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ProductAlternativesStateMapper {
  public final ProductViewMapper productMapper;

  @Inject
  public ProductAlternativesStateMapper(ProductViewMapper productMapper) {
    this.productMapper = Objects.requireNonNull(productMapper);
  }

  public final ProductAlternativesBottomSheetState createWithEvent(
      ProductItem productItem, String pageId) {
    Objects.requireNonNull(productItem);
    Objects.requireNonNull(pageId);
    // Starting state: loading true, error and quick-add false, no alternatives yet, and the page
    // ID kept for analytics in a ProductAlternatives product list.
    return new ProductAlternativesBottomSheetState(
        true,
        false,
        false,
        productItem,
        ProductViewMapper.map$default(productMapper, productItem, false, false, null, false, false, null, 126, null),
        CollectionsKt.emptyList(),
        CollectionsKt.emptyList(),
        new AnalyticsProductListBase.ProductAlternatives(pageId));
  }

  public final List mapProducts(List<ProductItem> products, boolean isEligibleForQuickAdd) {
    Iterable<ProductItem> items = products;
    // Initial capacity is the list size, or 10 when the items are not a Collection; an empty input
    // gives an empty list, and a null input throws.
    Collection mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

    // Every item is mapped with the same quick-add flag, one UI model per item in input order.
    for (ProductItem item : items) {
      mapped.add(
          ProductViewMapper.map$default(productMapper, item, isEligibleForQuickAdd, false, null, false, false, null, 124, null));
    }

    return (List) mapped;
  }

  public final ProductAlternativesBottomSheetState withSelectedProduct(
      ProductAlternativesBottomSheetState state,
      ProductItem selectedProduct,
      List<ProductItem> updatedAlternatives,
      Boolean isFav) {
    Objects.requireNonNull(state);
    Objects.requireNonNull(selectedProduct);
    Objects.requireNonNull(updatedAlternatives);
    // Clears loading and error and keeps the quick-add flag and analytics list. selectedProduct
    // becomes the new original product, mapped with isFav, which may be null.
    return state.copy(
        false,
        false,
        state.isEligibleForQuickAdd(),
        selectedProduct,
        ProductViewMapper.map$default(productMapper, selectedProduct, false, false, isFav, false, false, null, 118, null),
        updatedAlternatives,
        mapProducts(
            updatedAlternatives, state.isEligibleForQuickAdd()),
        state.getAnalyticsProductList());
  }

  public final ProductAlternativesBottomSheetState updateProducts(
      ProductAlternativesBottomSheetState state,
      Function1<? super List<ProductItem>, ? extends List<ProductItem>> transform) {
    Objects.requireNonNull(state);
    Objects.requireNonNull(transform);
    // The transform receives the current products and its result replaces them; every other field
    // is carried over, and only the UI list is rebuilt.
    List<ProductItem> updatedProducts = (List) transform.invoke(state.getProducts());
    return state.copy(
        state.getLoading(),
        state.getError(),
        state.isEligibleForQuickAdd(),
        state.getOriginalProduct(),
        state.getOriginalProductUIModel(),
        updatedProducts,
        mapProducts(
            updatedProducts, state.isEligibleForQuickAdd()),
        state.getAnalyticsProductList());
  }

  public final ProductAlternativesBottomSheetState withLoading(
      ProductAlternativesBottomSheetState state, boolean isLoading) {
    Objects.requireNonNull(state);
    // Carries over the loading, error, product and analytics fields and rebuilds the UI list from
    // the current products, with isLoading passed both as the third copy argument and to
    // mapProducts.
    return state.copy(
        state.getLoading(),
        state.getError(),
        isLoading,
        state.getOriginalProduct(),
        state.getOriginalProductUIModel(),
        state.getProducts(),
        mapProducts(state.getProducts(), isLoading),
        state.getAnalyticsProductList());
  }
}
