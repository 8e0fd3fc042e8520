/*
 * Creates PromotionFragmentArgsResolver objects, which need no dependencies. get() calls
 * newInstance and returns a new resolver on each call. InstanceHolder exposes one factory object,
 * which the JVM creates the first time the holder class is initialized.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionFragmentArgsResolver_Factory implements Factory<PromotionFragmentArgsResolver> {
  @Override
  public PromotionFragmentArgsResolver get() {
    return newInstance();
  }

  public static PromotionFragmentArgsResolver newInstance() {
    return new PromotionFragmentArgsResolver();
  }

  public static final class InstanceHolder {
    public static final PromotionFragmentArgsResolver_Factory INSTANCE = new PromotionFragmentArgsResolver_Factory();
  }
}
