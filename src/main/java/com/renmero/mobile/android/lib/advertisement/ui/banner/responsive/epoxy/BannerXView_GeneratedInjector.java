/*
 * Hilt entry point, installed in the view component, through which Hilt_BannerXView gets a
 * component that can inject a BannerXView.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = BannerXView.class
)
@GeneratedEntryPoint
public interface BannerXView_GeneratedInjector {
  public void inject(BannerXView bannerXView);
}
