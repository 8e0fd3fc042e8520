/*
 * Entry point installed in Hilt's fragment component; the Hilt base fragment casts its generated
 * component to this interface and calls injectFragment once on attach.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ProductDetailsPaymentInstalmentsBottomSheetFragmentInjector {
    void injectFragment(ProductDetailsPaymentInstalmentsBottomSheetFragment productDetailsPaymentInstalmentsBottomSheetFragment);
}
