/*
 * Declares a Hilt entry point, installed in the activity component, that injects
 * ProductDetailsActivity.
 */
package com.renmero.mobile.android.feature.product.details.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface ProductDetailsInjector {
    void inject(ProductDetailsActivity activity);
}
