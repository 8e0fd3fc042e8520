package com.renmero.mobile.android.salt.components.notifications

/**
 * The notifications that SaltNotificationManager shows, in order. plus appends one; withItems gives a
 * list with other items; removing keeps the items that the predicate accepts.
 */
internal data class NotificationList(val items: List<SaltNotificationData>) {
    operator fun plus(item: SaltNotificationData): NotificationList = NotificationList(items + item)

    fun withItems(items: List<SaltNotificationData>): NotificationList = NotificationList(items)

    fun removing(keep: (SaltNotificationData) -> Boolean): NotificationList = NotificationList(items.filter(keep))
}
