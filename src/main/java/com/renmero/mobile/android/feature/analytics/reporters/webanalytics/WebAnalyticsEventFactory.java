/*
 * Builds the shared base payload for a web analytics event from the current banner id, the event's
 * id string, its session id in lower case, the caller's event id and a millisecond timestamp taken
 * at call time.
 */
package com.renmero.mobile.android.feature.analytics.reporters.webanalytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider;
import com.renmero.mobile.android.core.util.DateTimeUtils;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.webanalytics.SharedBaseEventDefinitionV1;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class WebAnalyticsEventFactory {

   @NotNull
   public final ServerSelector session;
   @NotNull
   public final TimeProvider clock;

   @NotNull
   public final SharedBaseEventDefinitionV1 createPayload(@NotNull AnalyticsEvent analyticsEvent, @NotNull String eventId) {
      String eventIdString = analyticsEvent.getEventIdString();
      // The cast requires the event to implement WebSessionProvider, and any other event throws
      // ClassCastException. Locale.US keeps the lower-casing the same whatever the device locale
      // is.
      String pageViewId = ((WebSessionProvider) analyticsEvent).getSessionId().toString().toLowerCase(Locale.US);

      String bannerId = session.getCurrentServer().getBannerId();
      String timestamp = DateTimeUtils.instance.formatWithMillis(clock.nowWithOffset());
      // The constructor arguments are positional: banner id, event id string, the session-derived
      // pageViewId, the passed eventId, then the timestamp.
      return new SharedBaseEventDefinitionV1(bannerId, eventIdString, pageViewId, eventId, timestamp);
   }

   public WebAnalyticsEventFactory(@NotNull ServerSelector session, @NotNull TimeProvider clock) {
      this.session = session;
      this.clock = clock;
   }


}
