/*
 * Fills three fields of RecipesHomePageFragment: the navigation controller provider, the page-view
 * event reporter helper and the notification popup. injectMembers pulls one value from each stored
 * provider and hands it to a static setter that writes the field directly, so those fields must be
 * reachable from this package. The static setters can also be called on their own with values the
 * caller already holds.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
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
public final class RecipesHomePageFragment_MembersInjector implements MembersInjector<RecipesHomePageFragment> {
  private final Provider<NavControllerProvider> navControllerProvider;

  private final Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

  private final Provider<NotificationPopup> notificationPopupProvider;

  // Providers are only stored here, so building this injector creates none of the three
  // dependencies.
  public RecipesHomePageFragment_MembersInjector(
      Provider<NavControllerProvider> navControllerProvider,
      Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider,
      Provider<NotificationPopup> notificationPopupProvider) {
    this.navControllerProvider = navControllerProvider;
    this.pageViewEventReporterHelperProvider = pageViewEventReporterHelperProvider;
    this.notificationPopupProvider = notificationPopupProvider;
  }

  @Override
  public void injectMembers(RecipesHomePageFragment instance) {
    // Fields are set in a fixed order with each provider asked once per call; if one provider
    // throws, the fields after it stay as they were.
    injectNavControllerProvider(instance, navControllerProvider.get());
    injectPageViewEventReporterHelper(instance, pageViewEventReporterHelperProvider.get());
    injectNotificationPopup(instance, notificationPopupProvider.get());
  }

  public static void injectNavControllerProvider(RecipesHomePageFragment instance,
      NavControllerProvider navControllerProvider) {
    instance.navControllerProvider = navControllerProvider;
  }

  public static void injectPageViewEventReporterHelper(RecipesHomePageFragment instance,
      PageViewEventReporterHelper pageViewEventReporterHelper) {
    instance.pageViewEventReporterHelper = pageViewEventReporterHelper;
  }

  public static void injectNotificationPopup(RecipesHomePageFragment instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }
}
