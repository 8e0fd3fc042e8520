package com.renmero.mobile.android.feature.productdetails.imagedetail.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the @{@link dagger.hilt.android.AndroidEntryPoint @AndroidEntryPoint} of com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ImageDetailFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ImageDetailFragment.class
)
@GeneratedEntryPoint
public interface ImageDetailFragment_GeneratedInjector {
  /**
   * Injects the injected fields in the given {@link ImageDetailFragment}.
   */
  void inject(ImageDetailFragment imageDetailFragment);
}
