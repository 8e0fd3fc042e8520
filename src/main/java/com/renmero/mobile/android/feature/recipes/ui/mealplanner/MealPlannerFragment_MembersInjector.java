package com.renmero.mobile.android.feature.recipes.ui.mealplanner;

import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Each setter writes one field of the fragment directly, so those fields cannot be private.
 * Calling a setter again replaces the value set before.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MealPlannerFragment_MembersInjector implements MembersInjector<MealPlannerFragment> {
  public static void injectNotificationPopup(MealPlannerFragment instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }

  public static void injectFavoritesContainerResolver(MealPlannerFragment instance,
      FavoritesContainerResolver favoritesContainerResolver) {
    instance.favoritesContainerResolver = favoritesContainerResolver;
  }

  public static void injectPageViewEventReporterHelper(MealPlannerFragment instance,
      PageViewEventReporterHelper pageViewEventReporterHelper) {
    instance.pageViewEventReporterHelper = pageViewEventReporterHelper;
  }
}
