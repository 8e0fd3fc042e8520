/*
 * Hilt entry point, installed in the fragment component, through which a BasketFragment receives
 * its injected members.
 */
package com.renmero.mobile.android.feature.basket.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BasketFragmentInjector {
  void inject(BasketFragment basketFragment);
}
