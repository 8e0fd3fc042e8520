package com.renmero.mobile.android.lib.locale;

public abstract class LocaleAwareBroadcastReceiverMembersInjector {
    /**
     * Writes localeUpdater straight into the receiver's public localeRefresher field
     */
    public static void injectLocaleUpdater(LocaleAwareBroadcastReceiver injectInstance, LocaleUpdater localeUpdater) {
        injectInstance.localeRefresher = localeUpdater;
    }
}
