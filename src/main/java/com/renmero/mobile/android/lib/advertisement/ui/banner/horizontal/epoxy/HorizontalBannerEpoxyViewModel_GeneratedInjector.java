/*
 * Declares the entry point that lets the view component inject a HorizontalBannerEpoxyViewModel;
 * Hilt_HorizontalBannerEpoxyViewModel casts its component to this type and calls inject.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = HorizontalBannerEpoxyViewModel.class
)
public interface HorizontalBannerEpoxyViewModel_GeneratedInjector {
  void inject(HorizontalBannerEpoxyViewModel horizontalBanner);
}
