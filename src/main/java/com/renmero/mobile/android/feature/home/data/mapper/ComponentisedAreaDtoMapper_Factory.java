/*
 * Creates ComponentisedAreaDtoMapper instances for Dagger, each built around a TargetUriMapper;
 * get() draws one from targetUriMapperProvider and passes it to newInstance(), which calls the
 * constructor directly.
 */
package com.renmero.mobile.android.feature.home.data.mapper;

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
public final class ComponentisedAreaDtoMapper_Factory implements Factory<ComponentisedAreaDtoMapper> {
  // Must be assigned before get() is called.
  public Provider<TargetUriMapper> targetUriMapperProvider;

  @Override
  public ComponentisedAreaDtoMapper get() {
    return newInstance(targetUriMapperProvider.get());
  }

  public static ComponentisedAreaDtoMapper newInstance(TargetUriMapper targetUriMapper) {
    return new ComponentisedAreaDtoMapper(targetUriMapper);
  }
}
