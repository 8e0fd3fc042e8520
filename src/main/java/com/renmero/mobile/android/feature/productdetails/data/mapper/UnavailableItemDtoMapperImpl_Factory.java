/*
 * Builds an UnavailableItemDtoMapperImpl that wraps a ProductDtoMapper. get() resolves the mapper
 * from dtoMapperProvider and newInstance hands it to the constructor unchanged.
 */
package com.renmero.mobile.android.feature.productdetails.data.mapper;

import com.renmero.mobile.android.lib.productdetail.data.mapper.ProductDtoMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for binding {@link UnavailableItemDtoMapperImpl}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnavailableItemDtoMapperImpl_Factory implements Factory<UnavailableItemDtoMapperImpl> {
  // Must be assigned before get() is called; get() dereferences it with no null check, and each
  // call asks the provider again for a mapper.
  public Provider<ProductDtoMapper> dtoMapperProvider;

  @Override
  public UnavailableItemDtoMapperImpl get() {
    return newInstance(dtoMapperProvider.get());
  }

  public static UnavailableItemDtoMapperImpl newInstance(ProductDtoMapper dtoMapper) {
    return new UnavailableItemDtoMapperImpl(dtoMapper);
  }
}
