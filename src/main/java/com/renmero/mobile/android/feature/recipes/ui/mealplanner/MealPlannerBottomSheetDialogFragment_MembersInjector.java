/*
 * Sets the single injected field of MealPlannerBottomSheetDialogFragment, its notification popup.
 * injectMembers asks the stored provider for a popup and passes it to the static
 * injectNotificationPopup, which assigns the field directly.
 */
package com.renmero.mobile.android.feature.recipes.ui.mealplanner;

import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;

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
public final class MealPlannerBottomSheetDialogFragment_MembersInjector implements MembersInjector<MealPlannerBottomSheetDialogFragment> {
  private final Provider<NotificationPopup> notificationPopupProvider;

  public MealPlannerBottomSheetDialogFragment_MembersInjector(Provider<NotificationPopup> notificationPopupProvider) {
    this.notificationPopupProvider = notificationPopupProvider;
  }

  @Override
  public void injectMembers(MealPlannerBottomSheetDialogFragment instance) {
    // The provider is asked on every injectMembers call, so injecting the same fragment twice can
    // store a different popup, depending on the provider.
    injectNotificationPopup(instance, notificationPopupProvider.get());
  }

  public static void injectNotificationPopup(MealPlannerBottomSheetDialogFragment instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }
}
