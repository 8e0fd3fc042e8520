/*
 * Hilt entry point on the fragment component, used by Hilt_FopConfigToolBottomSheetFragment.inject
 * to inject the bottom sheet.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FopConfigToolInjector {
	public void inject(FopConfigToolBottomSheetFragment fopConfigToolBottomSheetFragment);
}
