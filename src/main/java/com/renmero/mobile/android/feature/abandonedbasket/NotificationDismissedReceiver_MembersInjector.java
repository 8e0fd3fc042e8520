/*
 * Fills NotificationDismissedReceiver's localNotificationEventReporter field. injectMembers takes
 * a reporter from the provider and passes it to the static setter. The setter writes straight to
 * the field, so the field must not be private.
 */
package com.renmero.mobile.android.feature.abandonedbasket;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationDismissedReceiver_MembersInjector implements MembersInjector<NotificationDismissedReceiver> {
  public Provider<LocalNotificationEventReporter> localNotificationEventReporterProvider;

  public NotificationDismissedReceiver_MembersInjector(
      Provider<LocalNotificationEventReporter> localNotificationEventReporterProvider) {
    this.localNotificationEventReporterProvider = localNotificationEventReporterProvider;
  }

  @Override
  public void injectMembers(NotificationDismissedReceiver instance) {
    // The provider is asked again on every injectMembers call, so injecting the same receiver
    // twice overwrites the field.
    injectLocalNotificationEventReporter(instance, localNotificationEventReporterProvider.get());
  }

  public static void injectLocalNotificationEventReporter(NotificationDismissedReceiver instance,
      LocalNotificationEventReporter localNotificationEventReporter) {
    instance.localNotificationEventReporter = localNotificationEventReporter;
  }
}
