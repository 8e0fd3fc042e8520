/*
 * Hilt entry point, installed in the fragment component, for member injection into an
 * UnavailableItemsDialogFragment.
 */
package com.renmero.mobile.android.feature.basket.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface UnavailableItemsDialogFragmentInjector {
  void inject(UnavailableItemsDialogFragment unavailableItemsDialogFragment);
}
