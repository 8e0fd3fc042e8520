package com.renmero.mobile.android.feature.product.recommend.dialog;

public interface RecommendedProductsBottomSheetComponent {
    /**
     * Called at most once per fragment, from Hilt_RecommendedProductsBottomSheetFragment.inject().
     */
    public abstract void injectFragment(RecommendedProductsBottomSheetFragment fragment);
}
