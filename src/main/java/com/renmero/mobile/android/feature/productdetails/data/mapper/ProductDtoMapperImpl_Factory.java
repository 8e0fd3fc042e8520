/*
 * Assembles a ProductDtoMapperImpl from five mappers: promotion, icon, regular, price and
 * reference price. get() resolves the five providers left to right and passes the results to
 * newInstance in that same order. newInstance forwards them unchanged to the constructor. Nothing
 * is cached, so each get() returns a new mapper instance.
 */
package com.renmero.mobile.android.feature.productdetails.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ProductIconDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ProductPromotionDtoMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.PriceMapper;
import com.renmero.mobile.android.lib.product.data.ReferencePriceMapper;
import com.renmero.mobile.android.lib.regulars.RegularMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for binding {@link ProductDtoMapperImpl}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDtoMapperImpl_Factory implements Factory<ProductDtoMapperImpl> {
  // All five provider fields have to be set before get(); the first null one met in argument order
  // throws a NullPointerException, after the earlier providers have already been called.
  public Provider<ProductPromotionDtoMapper> promotionDtoMapperProvider;

  public Provider<ProductIconDtoMapper> iconDtoMapperProvider;

  public Provider<RegularMapper> regularMapperProvider;

  public Provider<PriceMapper> priceMapperProvider;

  public Provider<ReferencePriceMapper> referencePriceMapperProvider;

  @Override
  public ProductDtoMapperImpl get() {
    return newInstance(promotionDtoMapperProvider.get(), iconDtoMapperProvider.get(), regularMapperProvider.get(), priceMapperProvider.get(), referencePriceMapperProvider.get());
  }

  // Can be called directly with mappers already built, bypassing the providers; the parameter
  // order here is the order the constructor receives them.
  public static ProductDtoMapperImpl newInstance(ProductPromotionDtoMapper promotionDtoMapper,
      ProductIconDtoMapper iconDtoMapper, RegularMapper regularMapper, PriceMapper priceMapper,
      ReferencePriceMapper referencePriceMapper) {
    return new ProductDtoMapperImpl(promotionDtoMapper, iconDtoMapper, regularMapper, priceMapper, referencePriceMapper);
  }
}
