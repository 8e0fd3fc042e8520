/*
 * Builds a PharmacyFormTextMapper from Android Resources: get() pulls a Resources object from
 * resourcesProvider and hands it to newInstance, which only calls the constructor.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for binding {@link PharmacyFormTextMapper}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyContentMapper_Factory implements Factory<PharmacyFormTextMapper> {
  // Must be assigned before get() is called; get() dereferences it directly, so a null provider
  // fails with a NullPointerException.
  public Provider<Resources> resourcesProvider;

  @Override
  public PharmacyFormTextMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static PharmacyFormTextMapper newInstance(Resources resources) {
    return new PharmacyFormTextMapper(resources);
  }
}
