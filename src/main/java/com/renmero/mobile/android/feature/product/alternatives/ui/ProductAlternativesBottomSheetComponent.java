package com.renmero.mobile.android.feature.product.alternatives.ui;

/**
 * The Hilt base class calls inject once per fragment instance, on its first attach.
 */
public interface ProductAlternativesBottomSheetComponent {
  void inject(ProductAlternativesBottomSheetFragment productAlternativesBottomSheetFragment);
}
