/*
 * Builds CutoffWarnerCallbacks for dependency injection: get() takes a CutoffWarner and a
 * WarnerPresentationMapper from the two providers and passes them to newInstance, which calls the
 * constructor, so every get() creates a new instance.
 */
package com.renmero.mobile.android.common.activity.activitylifecyclecallbacks;

import com.renmero.mobile.android.common.warnings.CutoffWarner;
import com.renmero.mobile.android.common.warnings.WarnerPresentationMapper;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CutoffWarnerCallbacks_Factory implements Factory<CutoffWarnerCallbacks> {
  public Provider<CutoffWarner> warnerProvider;

  public Provider<WarnerPresentationMapper> mapperProvider;

  @Override
  public CutoffWarnerCallbacks get() {
    // Both providers must be set first, and the warner is resolved before the mapper.
    return newInstance(warnerProvider.get(), mapperProvider.get());
  }

  public static CutoffWarnerCallbacks newInstance(CutoffWarner warner,
      WarnerPresentationMapper mapper) {
    return new CutoffWarnerCallbacks(warner, mapper);
  }
}
