/*
 * Hilt entry point in the activity component: calling inject with an ImageDetailActivity fills
 * that activity's injected members from the component graph.
 */
package com.renmero.mobile.android.feature.productdetails.imagedetail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImageDetailActivity_GeneratedInjector {
  void inject(ImageDetailActivity imageDetailActivity);
}
