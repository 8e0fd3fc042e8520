/*
 * Entry point installed in Hilt's ViewComponent. Hilt_AdBannerEpoxyView casts its view component
 * to this interface and calls inject to fill the view's fields.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = AdBannerEpoxyView.class
)
public interface AdBannerEpoxyView_GeneratedInjector {
  void inject(AdBannerEpoxyView adBannerEpoxyView);
}
