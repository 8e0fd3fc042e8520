/*
 * Returns a session id fixed at construction under the key sessionId;
 * DecoratedWebAnalyticsConfig.withSessionId adds one to its decorator set.
 */
package com.renmero.mobile.android.feature.analytics.reporters.web.decorator;

import com.renmero.mobile.android.feature.analytics.reporters.web.WebParameter;

import org.jetbrains.annotations.NotNull;

public final class SessionIdParameter implements WebParameter {

   @NotNull
   public final String key = "sessionId";
   @NotNull
   public final String sessionId;

   @NotNull
   @Override
   public String getKey() {
      return key;
   }

   @NotNull
   @Override
   public String getValue() {
      return sessionId;
   }

   public SessionIdParameter(@NotNull String sessionId) {
      this.sessionId = sessionId;
   }


}
