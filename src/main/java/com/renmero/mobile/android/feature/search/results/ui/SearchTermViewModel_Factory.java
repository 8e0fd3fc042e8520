/*
 * Builds SearchTermViewModel objects, which need no dependencies: get calls newInstance, which
 * calls the no-argument constructor, so each call returns a new view model. InstanceHolder keeps
 * one shared factory, created when the holder class is first used.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchTermViewModel_Factory implements Factory<SearchTermViewModel> {
  public static SearchTermViewModel newInstance() {
    return new SearchTermViewModel();
  }

  @Override
  public SearchTermViewModel get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final SearchTermViewModel_Factory INSTANCE = new SearchTermViewModel_Factory();
  }
}
