/*
 * Builds ProductItemBundleMapper from a Config: get() asks configProvider for a Config and hands
 * it to newInstance, so each call yields a new mapper.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.mappers;

import com.renmero.mobile.android.lib.config.model.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductItemBundleMapper_Factory implements Factory<ProductItemBundleMapper> {
  // Has to be set before get() is called, since get() dereferences it with no null check.
  public Provider<Config> configProvider;

  @Override
  public ProductItemBundleMapper get() {
    return newInstance(configProvider.get());
  }

  public static ProductItemBundleMapper newInstance(Config config) {
    return new ProductItemBundleMapper(config);
  }
}
