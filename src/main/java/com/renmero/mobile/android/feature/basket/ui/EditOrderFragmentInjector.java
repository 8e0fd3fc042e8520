/*
 * Hilt entry point, installed in the fragment component, for injecting members into an
 * EditOrderFragment.
 */
package com.renmero.mobile.android.feature.basket.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface EditOrderFragmentInjector {
  void inject(EditOrderFragment editOrderFragment);
}
