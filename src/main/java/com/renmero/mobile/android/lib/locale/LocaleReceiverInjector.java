package com.renmero.mobile.android.lib.locale;

/**
 * Injects members into a receiver; inject obtains it from the context
 */
public interface LocaleReceiverInjector {
    void injectReceiver(LocaleAwareBroadcastReceiver localeAwareBroadcastReceiver);
}
