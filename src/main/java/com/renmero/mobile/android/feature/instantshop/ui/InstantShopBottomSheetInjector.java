/*
 * Hilt entry point installed in FragmentComponent; Hilt_InstantShopBottomSheetFragment casts its
 * component to this type to inject the fragment.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface InstantShopBottomSheetInjector {
    void injectFragment(InstantShopBottomSheetFragment instantShopBottomSheetFragment);
}
