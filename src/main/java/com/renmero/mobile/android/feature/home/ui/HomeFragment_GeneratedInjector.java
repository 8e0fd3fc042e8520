package com.renmero.mobile.android.feature.home.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the @{@link dagger.hilt.android.AndroidEntryPoint @AndroidEntryPoint} of com.renmero.mobile.android.feature.home.ui.HomeFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeFragment.class
)
@GeneratedEntryPoint
public interface HomeFragment_GeneratedInjector {
  /**
   * Injects the injected fields in the given {@link HomeFragment}.
   */
  void inject(HomeFragment homeFragment);
}
