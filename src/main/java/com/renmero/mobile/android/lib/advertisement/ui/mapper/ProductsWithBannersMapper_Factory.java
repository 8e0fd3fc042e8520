/*
 * Supplies ProductsWithBannersMapper objects without any dependencies; get() and the static
 * newInstance both end in a no-argument constructor call.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductsWithBannersMapper_Factory implements Factory<ProductsWithBannersMapper> {
  @Override
  public ProductsWithBannersMapper get() {
    return newInstance();
  }

  public static ProductsWithBannersMapper newInstance() {
    return new ProductsWithBannersMapper();
  }

  /**
   * Single shared factory, built on first access to this nested class; sharing the factory does
   * not share mappers, since every get() constructs one.
   */
  public static final class InstanceHolder {
    public static final ProductsWithBannersMapper_Factory INSTANCE = new ProductsWithBannersMapper_Factory();
  }
}
