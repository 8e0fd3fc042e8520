package com.renmero.mobile.android.salt.components.notifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NotificationHost {
   NotificationHost.Default DEFAULT = NotificationHost.Default.INSTANCE;

   // Action used when a notification is added without one.
   static Unit noAction() {
      return Unit.INSTANCE;
   }

   // Default-argument bridge: bit 4 of the mask means no action was given.
   static void addNotification$default(NotificationHost host, NotificationStatus status, CharSequence text, Function0 action, int mask, Object handler) {
      // Adds only when handler is null; any other handler reaches the call below and nothing is
      // added.
      if (handler == null) {
         // Mask bits follow parameter order: status 1, text 2, action 4.
         host.addNotification(status, text, (mask & 4) != 0 ? NotificationHost::noAction : action);
         return;
      }
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addNotification");
   }

   void addNotification(NotificationStatus status, CharSequence text, Function0<Unit> action);

   void clear();

   public static final class Default {
      public static final Default INSTANCE = new Default();
   }
}
