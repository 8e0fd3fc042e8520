/*
 * Builds RecipesHomePageViewModel objects from six providers: the home page details use case, the
 * analytics manager, the page-view event reporter helper, the home page analytics mapper, the
 * feature-flag use case and the save-and-share update observer. get() resolves each provider once,
 * in constructor order, and passes the values to newInstance, which calls the constructor
 * directly, so each call yields a new view model.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipesHomePageDetailsUseCase;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;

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
public final class RecipesHomePageViewModel_Factory implements Factory<RecipesHomePageViewModel> {
  public Provider<GetRecipesHomePageDetailsUseCase> getRecipesHomePageDetailsUseCaseProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

  public Provider<RecipesHomePageAnalyticsMapper> analyticsMapperProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  // Typed as the DynamicSaveAndShareUpdateObserver interface rather than the Impl, so the binding
  // behind this provider decides which concrete observer the view model gets.
  public Provider<DynamicSaveAndShareUpdateObserver> dynamicSaveAndShareUpdateObserverProvider;

  @Override
  public RecipesHomePageViewModel get() {
    // The argument order here has to follow newInstance and the constructor, so adding or
    // reordering a constructor parameter means changing this line, the newInstance signature and
    // the provider fields together.
    return newInstance(getRecipesHomePageDetailsUseCaseProvider.get(), analyticsManagerProvider.get(), pageViewEventReporterHelperProvider.get(), analyticsMapperProvider.get(), isFeatureEnabledUseCaseProvider.get(), dynamicSaveAndShareUpdateObserverProvider.get());
  }

  public static RecipesHomePageViewModel newInstance(
      GetRecipesHomePageDetailsUseCase getRecipesHomePageDetailsUseCase,
      AnalyticsManager analyticsManager, PageViewEventReporterHelper pageViewEventReporterHelper,
      RecipesHomePageAnalyticsMapper analyticsMapper, IsFeatureEnabledUseCase isFeatureEnabledUseCase,
      DynamicSaveAndShareUpdateObserver dynamicSaveAndShareUpdateObserver) {
    return new RecipesHomePageViewModel(getRecipesHomePageDetailsUseCase, analyticsManager, pageViewEventReporterHelper, analyticsMapper, isFeatureEnabledUseCase, dynamicSaveAndShareUpdateObserver);
  }
}
