package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

public interface ProductDetailsPaymentInstalmentsBottomSheetFragmentInjector {
    /**
     * Called from inject, which the injected flag limits to once per fragment.
     */
    void injectFragment(ProductDetailsPaymentInstalmentsBottomSheetFragment productDetailsPaymentInstalmentsBottomSheetFragment);
}
