/*
 * Creates TargetUriMapper instances for Dagger from Android Resources; get() takes the Resources
 * from resourcesProvider, and newInstance() hands that object to the constructor unchanged.
 */
package com.renmero.mobile.android.feature.home.data.mapper;

import android.content.res.Resources;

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
public final class TargetUriMapper_Factory implements Factory<TargetUriMapper> {
  // Set before get(); read without a null check.
  public Provider<Resources> resourcesProvider;

  @Override
  public TargetUriMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static TargetUriMapper newInstance(Resources resources) {
    return new TargetUriMapper(resources);
  }
}
