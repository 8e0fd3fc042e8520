/*
 * Supplies PromotionAnalyticsMapper objects, which take no dependencies. get() calls newInstance,
 * so each call returns a new mapper. InstanceHolder keeps one shared factory object, which the JVM
 * creates the first time the holder class is initialized.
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
public final class PromotionAnalyticsMapper_Factory implements Factory<PromotionAnalyticsMapper> {
  @Override
  public PromotionAnalyticsMapper get() {
    return newInstance();
  }

  public static PromotionAnalyticsMapper newInstance() {
    return new PromotionAnalyticsMapper();
  }

  public static final class InstanceHolder {
    public static final PromotionAnalyticsMapper_Factory INSTANCE = new PromotionAnalyticsMapper_Factory();
  }
}
