package com.renmero.mobile.android.core.ui.salt.legacy.notification

/**
 * One legacy popup notification, as NotificationController shows it: closeAction clears it when it is
 * still the current one; a tap runs tapAction and, with closeOnTap, dismisses the popup.
 */
data class NotificationData(
    val status: Status,
    val text: CharSequence,
    val showCloseButton: Boolean,
    val closeOnTap: Boolean,
    val closeAction: () -> Unit,
    val tapAction: () -> Unit,
) {
    enum class Status {
        INFO,
        SUCCESS,
        WARNING,
        ERROR,
    }
}
