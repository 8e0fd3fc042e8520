/*
 * Dagger members injector that fills two fields of OrderDetailsClickAndCollectCardView.
 * injectMembers asks each Provider for a value, the analytics manager first and then the package
 * manager. It writes each value through a static helper, and other injection code can call those
 * helpers directly.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view;

import android.content.pm.PackageManager;

import com.renmero.mobile.android.service.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsClickAndCollectCardView_MembersInjector implements MembersInjector<OrderDetailsClickAndCollectCardView> {
  @Override
  public void injectMembers(OrderDetailsClickAndCollectCardView instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPackageManager(instance, packageManagerProvider.get());
  }

  // Kept from construction; get is called on every injectMembers, so the provider's own scoping
  // decides whether the same instance is reused.
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public OrderDetailsClickAndCollectCardView_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  public static void injectAnalyticsManager(OrderDetailsClickAndCollectCardView instance,
      AnalyticsManager analyticsManager) {
    // Assigns the view's field directly, with no null check, so whatever the provider returned is
    // stored.
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPackageManager(OrderDetailsClickAndCollectCardView instance,
      PackageManager packageManager) {
    instance.packageManager = packageManager;
  }
}
