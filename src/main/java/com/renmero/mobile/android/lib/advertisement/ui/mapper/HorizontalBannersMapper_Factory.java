/*
 * Creates HorizontalBannersMapper instances, each wrapping the BannerImagePresentationMapper that
 * mapperProvider returns when get() is called.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper;

import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HorizontalBannersMapper_Factory implements Factory<HorizontalBannersMapper> {
  public Provider<BannerImagePresentationMapper> mapperProvider;

  @Override
  public HorizontalBannersMapper get() {
    // mapperProvider must be set first; every call asks it again and constructs a separate mapper,
    // so no instance is kept here.
    return newInstance(mapperProvider.get());
  }

  public static HorizontalBannersMapper newInstance(BannerImagePresentationMapper mapper) {
    return new HorizontalBannersMapper(mapper);
  }
}
