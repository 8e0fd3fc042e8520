/*
 * Hilt entry point installed in FragmentComponent, declaring one callback that receives a
 * ProductDetailsBottomSheetFragment.
 */
package com.renmero.mobile.android.feature.product.details.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ProductDetailsSheetListener {
    void onBottomSheetEvent(ProductDetailsBottomSheetFragment productDetailsBottomSheetFragment);
}
