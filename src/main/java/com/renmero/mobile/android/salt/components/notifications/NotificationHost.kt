package com.renmero.mobile.android.salt.components.notifications

/**
 * Adds notifications and clears them. A notification added without a close action gets one that
 * does nothing.
 */
interface NotificationHost {
    fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit = {})

    fun clear()
}
