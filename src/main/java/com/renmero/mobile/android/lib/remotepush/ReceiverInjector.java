package com.renmero.mobile.android.lib.remotepush;

public interface ReceiverInjector {

    /**
     * Fills the receiver's injected fields. BaseNotificationReceiver calls this at most once per
     * instance.
     */
    void injectReceiver(NotificationDismissedReceiver notificationDismissedReceiver);
}
