package com.renmero.mobile.android.feature.shopinshop.ui.menu;

/**
 * The fragment's generated component is cast to this type to inject the fragment's fields.
 */
public interface NavigationBarMenuEntryPoint {
    void injectFragment(NavigationBarMenuBottomSheetFragment navigationBarMenuBottomSheetFragment);
}
