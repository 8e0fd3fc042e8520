/*
 * Supplies ComposablePageEntityMapper instances, which need no dependencies. get() delegates to
 * newInstance, so each call returns a new mapper.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.mapper;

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
public final class ComposablePageEntityMapper_Factory implements Factory<ComposablePageEntityMapper> {
  @Override
  public ComposablePageEntityMapper get() {
    return newInstance();
  }

  public static ComposablePageEntityMapper newInstance() {
    return new ComposablePageEntityMapper();
  }

  // Keeps one shared factory in a nested holder class, so the JVM creates INSTANCE on first access
  // to the holder rather than when the outer class loads.
  public static final class InstanceHolder {
    public static final ComposablePageEntityMapper_Factory INSTANCE = new ComposablePageEntityMapper_Factory();
  }
}
