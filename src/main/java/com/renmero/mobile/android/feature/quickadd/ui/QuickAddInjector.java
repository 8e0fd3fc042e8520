/*
 * Hilt fragment-component entry point whose inject fills a QuickAddBottomSheetFragment's members.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface QuickAddInjector {
  void inject(QuickAddBottomSheetFragment fragment);
}
