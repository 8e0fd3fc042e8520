/*
 * Fills three fields of MealPlannerFragment: its notification popup, favorites container resolver
 * and page-view event reporter helper. The constructor only stores the three providers.
 * injectMembers resolves each provider once, in that order, and writes the value through a static
 * setter that assigns the field directly. Those setters are public, so code that already holds a
 * value can set one field without a provider.
 */
package com.renmero.mobile.android.feature.recipes.ui.mealplanner;

import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MealPlannerFragment_MembersInjector implements MembersInjector<MealPlannerFragment> {
  private final Provider<NotificationPopup> notificationPopupProvider;

  private final Provider<FavoritesContainerResolver> favoritesContainerResolverProvider;

  private final Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

  // No provider is resolved here, so building this injector creates none of the dependencies.
  public MealPlannerFragment_MembersInjector(Provider<NotificationPopup> notificationPopupProvider,
      Provider<FavoritesContainerResolver> favoritesContainerResolverProvider,
      Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider) {
    this.notificationPopupProvider = notificationPopupProvider;
    this.favoritesContainerResolverProvider = favoritesContainerResolverProvider;
    this.pageViewEventReporterHelperProvider = pageViewEventReporterHelperProvider;
  }

  @Override
  public void injectMembers(MealPlannerFragment instance) {
    // The order is fixed, so if an earlier provider throws, the later fields keep their old
    // values.
    injectNotificationPopup(instance, notificationPopupProvider.get());
    injectFavoritesContainerResolver(instance, favoritesContainerResolverProvider.get());
    injectPageViewEventReporterHelper(instance, pageViewEventReporterHelperProvider.get());
  }

  public static void injectNotificationPopup(MealPlannerFragment instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }

  // Only the given instance changes, and there is no null check, so a null resolver is stored as
  // it is.
  public static void injectFavoritesContainerResolver(MealPlannerFragment instance,
      FavoritesContainerResolver favoritesContainerResolver) {
    instance.favoritesContainerResolver = favoritesContainerResolver;
  }

  public static void injectPageViewEventReporterHelper(MealPlannerFragment instance,
      PageViewEventReporterHelper pageViewEventReporterHelper) {
    instance.pageViewEventReporterHelper = pageViewEventReporterHelper;
  }
}
