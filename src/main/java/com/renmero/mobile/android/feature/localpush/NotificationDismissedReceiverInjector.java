package com.renmero.mobile.android.feature.localpush;

/**
 * Implemented by the generated component; the receiver base calls it once.
 */
public interface NotificationDismissedReceiverInjector {
    void inject(NotificationDismissedReceiver notificationDismissedReceiver);
}
