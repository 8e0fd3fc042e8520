/*
 * Builds a ComboPromotionPresentationMapper for Dagger. get() takes a Resources object from
 * resourcesProvider each time it is called and passes it to newInstance. Code that already holds a
 * Resources can call newInstance directly.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComboPromotionPresentationMapper_Factory implements Factory<ComboPromotionPresentationMapper> {
  public Provider<Resources> resourcesProvider;

  @Override
  public ComboPromotionPresentationMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static ComboPromotionPresentationMapper newInstance(Resources resources) {
    return new ComboPromotionPresentationMapper(resources);
  }
}
