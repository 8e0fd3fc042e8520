/*
 * Supplies ProductUiConfigsMapper instances to Dagger; the mapper takes no arguments, so
 * InstanceHolder keeps one shared factory for every request.
 */
package com.renmero.mobile.android.lib.product.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductUiConfigsMapper_Factory implements Factory<ProductUiConfigsMapper> {
  @Override
  public ProductUiConfigsMapper get() {
    // Each call returns a new mapper instance.
    return newInstance();
  }

  public static ProductUiConfigsMapper newInstance() {
    return new ProductUiConfigsMapper();
  }

  public static final class InstanceHolder {
    public static final ProductUiConfigsMapper_Factory INSTANCE = new ProductUiConfigsMapper_Factory();
  }
}
