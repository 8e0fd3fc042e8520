/*
 * Supplies ComposablePageMapper instances, which take no dependencies. get() forwards to
 * newInstance, so every call yields a fresh mapper.
 */
package com.renmero.mobile.android.feature.composablepage.data.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComposablePageMapper_Factory implements Factory<ComposablePageMapper> {
  @Override
  public ComposablePageMapper get() {
    return newInstance();
  }

  public static ComposablePageMapper newInstance() {
    return new ComposablePageMapper();
  }

  // The holder class defers creating the shared factory until INSTANCE is first read, through JVM
  // class initialisation.
  public static final class InstanceHolder {
    public static final ComposablePageMapper_Factory INSTANCE = new ComposablePageMapper_Factory();
  }
}
