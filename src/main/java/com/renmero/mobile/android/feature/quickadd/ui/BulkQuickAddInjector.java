/*
 * Hilt entry point on the fragment component; Hilt_BulkQuickAddBottomSheetFragment.inject casts
 * its generated component to this type and calls inject.
 */
package com.renmero.mobile.android.feature.quickadd.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BulkQuickAddInjector {
  void inject(BulkQuickAddBottomSheetFragment fragment);
}
