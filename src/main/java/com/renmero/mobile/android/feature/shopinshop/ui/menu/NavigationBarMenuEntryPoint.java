/*
 * Hilt entry point installed in the fragment component; the generated fragment base casts its
 * component to this type to inject the menu fragment.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface NavigationBarMenuEntryPoint {
    void injectFragment(NavigationBarMenuBottomSheetFragment navigationBarMenuBottomSheetFragment);
}
