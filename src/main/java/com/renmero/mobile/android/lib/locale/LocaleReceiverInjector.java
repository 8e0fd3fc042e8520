/*
 * Hilt entry point that the receiver base class uses to inject members into a
 * LocaleAwareBroadcastReceiver.
 */
package com.renmero.mobile.android.lib.locale;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface LocaleReceiverInjector {
    void injectReceiver(LocaleAwareBroadcastReceiver localeAwareBroadcastReceiver);
}
