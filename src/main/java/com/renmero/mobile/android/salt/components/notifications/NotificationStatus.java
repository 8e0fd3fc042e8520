package com.renmero.mobile.android.salt.components.notifications;

import com.renmero.mobile.android.salt.SaltDrawableIds;

/** The kind of a Salt notification; each has its own card style, colours and description format. */
public enum NotificationStatus {
   INFO,
   SUCCESS,
   WARNING,
   ERROR;

   /** The icon of the notification card for this kind. */
   public int getIconRes() {
      switch (this) {
         case SUCCESS:
            return SaltDrawableIds.icSuccess;
         case WARNING:
            return SaltDrawableIds.icWarning;
         case ERROR:
            return SaltDrawableIds.icError;
         default:
            return SaltDrawableIds.icInfo;
      }
   }
}
