/*
 * Builds push-notification analytics events and hands each one to the injected EventIdProvider,
 * ignoring the UUID it returns. Device type always comes from the UserAgentProvider. Only the
 * opened-event path also reads the device ID from DeviceIdUseCase. The class keeps no state beyond
 * its three injected collaborators, so its methods can be called in any order.
 */
package com.renmero.mobile.android.core.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.analytics.events.PushNotificationEvent;
import com.renmero.mobile.android.core.analytics.events.PushNotificationOpenedEvent;
import com.renmero.mobile.android.core.common.datamodel.preference.Trend;
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase;
import com.renmero.mobile.android.network.UserAgentProvider;

public final class AnalyticsReporter {

   @NonNull
   public final EventIdProvider eventIdProvider;

   @NonNull
   public final DeviceIdUseCase deviceInfoUseCase;

   @NonNull
   public final UserAgentProvider sessionProvider;

   @javax.inject.Inject
   public AnalyticsReporter(@NonNull EventIdProvider eventIdProvider, @NonNull DeviceIdUseCase deviceInfoUseCase, @NonNull UserAgentProvider sessionProvider) {
      this.eventIdProvider = eventIdProvider;
      this.deviceInfoUseCase = deviceInfoUseCase;
      this.sessionProvider = sessionProvider;
   }

   @SuppressWarnings("WeakerAccess")
   public final void trackPushNotificationEvent(@Nullable String notificationId, @NonNull PushNotificationEvent.PushNotificationState state) {
      // A null notification ID drops the event silently, so nothing is built or submitted.
      if (notificationId != null) {
         eventIdProvider.createEventId(new PushNotificationEvent(sessionProvider.getDeviceType(), notificationId, state));
      }
   }

   public final void trackPushNotificationState(@NonNull Trend state, @NonNull String deviceId) {
      // Only Trend.Up counts as enabled, and every other Trend subtype maps to disabled.
      PushNotificationEvent.PushNotificationState mappedState = state instanceof Trend.Up ? PushNotificationEvent.PushNotificationState.PUSH_NOTIFICATIONS_ENABLED : PushNotificationEvent.PushNotificationState.PUSH_NOTIFICATIONS_DISABLED;
      // The deviceId argument fills the constructor slot that trackPushNotificationEvent fills
      // with a notification ID.
      eventIdProvider.createEventId(new PushNotificationEvent(sessionProvider.getDeviceType(), deviceId, mappedState));
   }

   public final void trackCustomEvent(@NonNull String pushId) {
      // Arguments go in the order device ID, device type, push ID, which differs from
      // PushNotificationEvent's order of device type first.
      eventIdProvider.createEventId(new PushNotificationOpenedEvent(deviceInfoUseCase.getDeviceId(), sessionProvider.getDeviceType(), pushId));
   }
}
