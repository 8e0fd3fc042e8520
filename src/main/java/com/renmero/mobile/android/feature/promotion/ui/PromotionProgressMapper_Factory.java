/*
 * Produces PromotionProgressMapper objects, which take no dependencies. get() calls newInstance,
 * so each call returns a new mapper. InstanceHolder holds one shared factory object, which the JVM
 * creates when that holder class is first initialized.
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
public final class PromotionProgressMapper_Factory implements Factory<PromotionProgressMapper> {
  @Override
  public PromotionProgressMapper get() {
    return newInstance();
  }

  public static PromotionProgressMapper newInstance() {
    return new PromotionProgressMapper();
  }

  public static final class InstanceHolder {
    public static final PromotionProgressMapper_Factory INSTANCE = new PromotionProgressMapper_Factory();
  }
}
