/*
 * Makes ViewSubCategoryEventFirebaseMapper objects through a no-argument constructor; get() only
 * forwards to the static newInstance.
 */
package com.renmero.mobile.android.lib.browse.analytics.eventmapper.firebase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewSubCategoryEventFirebaseMapper_Factory implements Factory<ViewSubCategoryEventFirebaseMapper> {
  @Override
  public ViewSubCategoryEventFirebaseMapper get() {
    return newInstance();
  }

  public static ViewSubCategoryEventFirebaseMapper newInstance() {
    return new ViewSubCategoryEventFirebaseMapper();
  }

  /**
   * Shared factory, created lazily by the JVM on first access to this holder; it holds no mapper,
   * so every get() gives a fresh one.
   */
  public static final class InstanceHolder {
    public static final ViewSubCategoryEventFirebaseMapper_Factory INSTANCE = new ViewSubCategoryEventFirebaseMapper_Factory();
  }
}
