/*
 * Builds MealPlannerViewModel objects from four providers: app config, Android Resources, the
 * analytics manager and the page-view event reporter helper. get() resolves all four on each call
 * and passes them to newInstance, which calls the constructor directly, so every call yields a new
 * view model.
 */
package com.renmero.mobile.android.feature.recipes.ui.mealplanner;

import android.content.res.Resources;

import com.renmero.mobile.android.lib.config.model.Config;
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
public final class MealPlannerViewModel_Factory implements Factory<MealPlannerViewModel> {
  public Provider<Config> configProvider;

  // Supplies android.content.res.Resources, so the view model gets its resources through injection
  // and not through a Context argument.
  public Provider<Resources> resourcesProvider;

  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

  @Override
  public MealPlannerViewModel get() {
    // The arguments follow the constructor's order, so a change to that constructor means changing
    // this line and newInstance together.
    return newInstance(configProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get(), pageViewEventReporterHelperProvider.get());
  }

  public static MealPlannerViewModel newInstance(Config config, Resources resources,
      AnalyticsManager analyticsManager, PageViewEventReporterHelper pageViewEventReporterHelper) {
    return new MealPlannerViewModel(config, resources, analyticsManager, pageViewEventReporterHelper);
  }
}
