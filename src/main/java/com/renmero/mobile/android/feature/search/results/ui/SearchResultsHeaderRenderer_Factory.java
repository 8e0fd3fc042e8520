/*
 * Builds SearchResultsHeaderRenderer objects from a communications-block mapper, a search
 * presentation mapper and a feature-flag use case. get reads the three provider fields in order
 * and passes their values to newInstance, which calls the constructor. The fields must be set
 * before get runs.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockPresentationMapper;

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
public final class SearchResultsHeaderRenderer_Factory implements Factory<SearchResultsHeaderRenderer> {
  public Provider<CommunicationsBlockPresentationMapper> mapperProvider;

  public Provider<SearchPresentationMapper> presentationMapperProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  @Override
  public SearchResultsHeaderRenderer get() {
    // presentationMapperProvider supplies a SearchPresentationMapper, the type that
    // SearchPresentationMapper_Factory in this package builds from a Context.
    return newInstance(mapperProvider.get(), presentationMapperProvider.get(), isFeatureEnabledUseCaseProvider.get());
  }

  // The three parameters have distinct types, so passing them in the wrong order fails to compile.
  public static SearchResultsHeaderRenderer newInstance(
      CommunicationsBlockPresentationMapper mapper,
      SearchPresentationMapper presentationMapper,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    return new SearchResultsHeaderRenderer(mapper, presentationMapper, isFeatureEnabledUseCase);
  }
}
