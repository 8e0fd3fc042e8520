package com.renmero.mobile.android.core.analytics

import java.util.Locale
import java.util.UUID

abstract class AnalyticsEvent {

   private var eventIdValue: UUID? = null

   /**
    * Reading it when no id has been set fails the state check, so check hasEventId first.
    * Write-once: a second set fails the state check and keeps the first id.
    */
   var eventId: UUID
      get() = eventIdValue ?: error("EventId isn't set!")
      set(eventId) {
         if (eventIdValue == null) {
            eventIdValue = eventId
         } else {
            error("EventId was already set!")
         }
      }

   open val sessionId: UUID?
      get() = null

   /**
    * Locale.US keeps the lower-casing the same on every device locale. Returns the text "null"
    * when unset.
    */
   val eventIdString: String
      get() = eventIdValue?.toString()?.lowercase(Locale.US) ?: "null"

   fun hasEventId(): Boolean {
      return eventIdValue != null
   }
}
