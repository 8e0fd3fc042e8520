package com.renmero.mobile.android.salt.components.notifications;

/** The kind of a Salt notification; each has its own card style, colours and description format. */
public enum NotificationStatus {
   INFO,
   SUCCESS,
   WARNING,
   ERROR
}
