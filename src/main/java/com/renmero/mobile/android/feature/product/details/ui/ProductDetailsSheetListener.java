package com.renmero.mobile.android.feature.product.details.ui;

public interface ProductDetailsSheetListener {
    /**
     * Implementers receive the fragment instance as the only argument.
     */
    void onBottomSheetEvent(ProductDetailsBottomSheetFragment productDetailsBottomSheetFragment);
}
