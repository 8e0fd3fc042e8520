/*
 * Hilt entry point in the fragment component, and inject in
 * Hilt_RecommendedProductsBottomSheetFragment calls injectFragment once to fill the fragment's
 * members.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RecommendedProductsBottomSheetComponent {
    public abstract void injectFragment(RecommendedProductsBottomSheetFragment fragment);
}
