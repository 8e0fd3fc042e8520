/*
 * Hilt entry point installed in FragmentComponent; its inject method is what
 * Hilt_ProductAlternativesBottomSheetFragment calls to fill the fragment's injected members.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ProductAlternativesBottomSheetComponent {
  void inject(ProductAlternativesBottomSheetFragment productAlternativesBottomSheetFragment);
}
