package com.renmero.mobile.android.feature.product.details.ui;

/**
 * Lets ProductDetailsActivity receive its dependencies through inject.
 */
public interface ProductDetailsInjector {
    void inject(ProductDetailsActivity activity);
}
