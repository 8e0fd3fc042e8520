package com.renmero.mobile.android.feature.instantshop.ui;

/**
 * Called from Hilt_InstantShopBottomSheetFragment.injectFragment, once per fragment instance
 * because of its injected flag.
 */
public interface InstantShopBottomSheetInjector {
    void injectFragment(InstantShopBottomSheetFragment instantShopBottomSheetFragment);
}
