/*
 * Maps each notification status to a card style name, using one shared instance built when the
 * class loads.
 */
package com.renmero.mobile.android.salt.components.notifications;

import app.core.si;

public final class NotificationCardStyleMapper {
   public static final NotificationCardStyleMapper instance;

   private NotificationCardStyleMapper() {
   }

   public final String cardStyleName(NotificationStatus status) {
      switch (status) {
         case SUCCESS:
            return "salt_notification_card_success";
         case INFO:
            return "salt_notification_card_info";
         case WARNING:
            return "salt_notification_card_warning";
         case ERROR:
            return "salt_notification_card_error";
         // Any status outside the four handled cases calls si.a() and then returns null.
         default:
            si.a();
            return null;
      }
   }

   static {
      NotificationCardStyleMapper mapper = new NotificationCardStyleMapper();
      instance = mapper;
   }
}
