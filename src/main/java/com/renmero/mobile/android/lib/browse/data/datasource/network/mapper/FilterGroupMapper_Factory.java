/*
 * Creates FilterGroupMapper objects through a no-argument constructor; get() adds nothing beyond
 * calling newInstance.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterGroupMapper_Factory implements Factory<FilterGroupMapper> {
  @Override
  public FilterGroupMapper get() {
    return newInstance();
  }

  public static FilterGroupMapper newInstance() {
    return new FilterGroupMapper();
  }

  /**
   * One shared factory, created when this holder is first initialized; it keeps no mapper, so each
   * get() makes a new one.
   */
  public static final class InstanceHolder {
    public static final FilterGroupMapper_Factory INSTANCE = new FilterGroupMapper_Factory();
  }
}
