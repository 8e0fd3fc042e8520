/*
 * Creates CategoryMapper objects, which need nothing injected, so get() just calls newInstance.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryMapper_Factory implements Factory<CategoryMapper> {
  @Override
  public CategoryMapper get() {
    return newInstance();
  }

  public static CategoryMapper newInstance() {
    return new CategoryMapper();
  }

  /**
   * Holds a single factory created when this class is first initialized; each get() still
   * constructs its own mapper.
   */
  public static final class InstanceHolder {
    public static final CategoryMapper_Factory INSTANCE = new CategoryMapper_Factory();
  }
}
