/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * NavigationBarMenuBottomSheetFragment has its fields injected by calling injectFragment.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NavigationBarMenuBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NavigationBarMenuBottomSheetFragment_GeneratedInjector {
  void injectFragment(NavigationBarMenuBottomSheetFragment navigationBarMenuBottomSheetFragment);
}
