/*
 * Assembles HomeNetworkDataSource instances for Dagger from a REST client, two DTO mappers and a
 * screen-size provider. get() asks each of the four providers for a value, left to right in the
 * order listed, and hands them to newInstance(), which passes them unchanged to the constructor.
 */
package com.renmero.mobile.android.feature.home.data.datasource.network;

import com.renmero.mobile.android.feature.home.data.mapper.ComponentisedAreaDtoMapper;
import com.renmero.mobile.android.lib.browse.data.model.ScreenSizeForFeaturedProductsProvider;
import com.renmero.mobile.android.lib.productdetail.data.mapper.ProductDtoMapper;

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
    "rawtypes"
})
public final class HomeNetworkDataSource_Factory implements Factory<HomeNetworkDataSource> {
  // All four provider fields must be set before get(); none is null-checked.
  public Provider<HomeRestClient> clientProvider;

  public Provider<ProductDtoMapper> productDtoMapperProvider;

  public Provider<ComponentisedAreaDtoMapper> componentisedAreaDtoMapperProvider;

  public Provider<ScreenSizeForFeaturedProductsProvider> screenSizeProvider;

  @Override
  public HomeNetworkDataSource get() {
    // Argument order must match newInstance's parameters; the four types differ, so a swapped pair
    // would not compile.
    return newInstance(clientProvider.get(), productDtoMapperProvider.get(), componentisedAreaDtoMapperProvider.get(), screenSizeProvider.get());
  }

  public static HomeNetworkDataSource newInstance(HomeRestClient client,
      ProductDtoMapper productDtoMapper, ComponentisedAreaDtoMapper componentisedAreaDtoMapper,
      ScreenSizeForFeaturedProductsProvider screenSizeProvider) {
    return new HomeNetworkDataSource(client, productDtoMapper, componentisedAreaDtoMapper, screenSizeProvider);
  }
}
