/*
 * Hilt-generated entry point, installed in the fragment component, with one method that receives a
 * ProductDetailsFragment.
 */
package com.renmero.mobile.android.feature.product.details.ui;

/**
 * Callback interface for ProductDetailsFragment.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ProductDetailsFragmentCallback {
    void onFragmentAttached(ProductDetailsFragment fragment);

}
