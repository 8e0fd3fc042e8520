package com.renmero.mobile.android.feature.product.details.ui;

/**
 * Callback interface for ProductDetailsFragment.
 */
public interface ProductDetailsFragmentCallback {
    /**
     * The implementation receives the ProductDetailsFragment instance itself.
     */
    void onFragmentAttached(ProductDetailsFragment fragment);

}
