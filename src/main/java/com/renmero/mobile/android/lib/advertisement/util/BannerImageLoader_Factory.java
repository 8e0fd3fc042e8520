/*
 * Creates BannerImageLoader objects, which take no constructor arguments, through get() or the
 * static newInstance.
 */
package com.renmero.mobile.android.lib.advertisement.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerImageLoader_Factory implements Factory<BannerImageLoader> {
  @Override
  public BannerImageLoader get() {
    return newInstance();
  }

  public static BannerImageLoader newInstance() {
    return new BannerImageLoader();
  }

  /**
   * Holds one factory instance created when this class is first initialized; each get() on it
   * still makes a new loader.
   */
  public static final class InstanceHolder {
    public static final BannerImageLoader_Factory INSTANCE = new BannerImageLoader_Factory();
  }
}
