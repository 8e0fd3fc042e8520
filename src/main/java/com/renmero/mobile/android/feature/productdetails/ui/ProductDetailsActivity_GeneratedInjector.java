package com.renmero.mobile.android.feature.productdetails.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the @{@link dagger.hilt.android.AndroidEntryPoint @AndroidEntryPoint} of com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ProductDetailsActivity.class
)
@GeneratedEntryPoint
public interface ProductDetailsActivity_GeneratedInjector {
  /**
   * Injects the injected fields in the given {@link ProductDetailsActivity}.
   */
  void injectProductDetailsActivity(ProductDetailsActivity productDetailsActivity);
}
