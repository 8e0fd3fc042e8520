/*
 * Creates ViewHeroBannerEventFirebaseMapper objects, which have a no-argument constructor, so
 * get() and newInstance need no providers.
 */
package com.renmero.mobile.android.lib.browse.analytics.eventmapper.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewHeroBannerEventFirebaseMapper_Factory implements Factory<ViewHeroBannerEventFirebaseMapper> {
  @Override
  public ViewHeroBannerEventFirebaseMapper get() {
    return newInstance();
  }

  public static ViewHeroBannerEventFirebaseMapper newInstance() {
    return new ViewHeroBannerEventFirebaseMapper();
  }

  /**
   * Keeps one factory instance, created when this nested class is first initialized; each get()
   * call on it still returns a newly constructed mapper.
   */
  public static final class InstanceHolder {
    public static final ViewHeroBannerEventFirebaseMapper_Factory INSTANCE = new ViewHeroBannerEventFirebaseMapper_Factory();
  }
}
