package com.renmero.mobile.android.core.analytics;

import androidx.annotation.NonNull;

import app.core.k;

import java.util.Locale;
import java.util.UUID;

public abstract class AnalyticsEvent {

   public UUID eventId;

   public UUID sessionId;

   public UUID getSessionId() {
      return sessionId;
   }

   /**
    * When no id has been set, this calls k.a and returns null, so check hasEventId first.
    */
   public final UUID getEventId() {
      if (eventId != null) {
         return eventId;
      }
      k.a("EventId isn't set!");
      return null;
   }

   /**
    * Locale.US keeps the lower-casing the same on every device locale. Returns the text "null"
    * when unset.
    */
   public final String getEventIdString() {
      if (eventId != null && eventId.toString() != null && eventId.toString().toLowerCase(Locale.US) != null) {
         return eventId.toString().toLowerCase(Locale.US);
      }
      return "null";
   }

   /**
    * Write-once: a second call calls k.a and keeps the first id.
    */
   public final void setEventId(@NonNull UUID eventId) {
      if (this.eventId == null) {
         this.eventId = eventId;
      } else {
         k.a("EventId was already set!");
      }
   }

   public final boolean hasEventId(){
      return eventId != null;
   }
}
