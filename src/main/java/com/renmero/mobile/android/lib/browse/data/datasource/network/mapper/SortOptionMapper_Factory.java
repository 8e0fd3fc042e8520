/*
 * Creates SortOptionMapper objects, which need no dependencies, so get() simply forwards to
 * newInstance.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SortOptionMapper_Factory implements Factory<SortOptionMapper> {
  @Override
  public SortOptionMapper get() {
    return newInstance();
  }

  public static SortOptionMapper newInstance() {
    return new SortOptionMapper();
  }

  /**
   * Shared factory created on first access to this holder class; each get() on it still builds a
   * new mapper.
   */
  public static final class InstanceHolder {
    public static final SortOptionMapper_Factory INSTANCE = new SortOptionMapper_Factory();
  }
}
