/*
 * Builds SearchPresentationMapper objects from an Android Context: get asks contextProvider for a
 * Context and passes it to newInstance, which calls the constructor. Each call returns a new
 * mapper, and contextProvider must be set before get runs.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import android.content.Context;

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
public final class SearchPresentationMapper_Factory implements Factory<SearchPresentationMapper> {
  public Provider<Context> contextProvider;

  @Override
  public SearchPresentationMapper get() {
    return newInstance(contextProvider.get());
  }

  public static SearchPresentationMapper newInstance(Context context) {
    return new SearchPresentationMapper(context);
  }
}
