package com.renmero.mobile.android.core.ui.salt.di;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class NotificationModule {
    public static final NotificationModule INSTANCE = new NotificationModule();

    /**
     * Timeout in milliseconds is the stored notification timeout in seconds times 1000, so 42 gives 42000 ms.
     * The long literal keeps the product from wrapping as int.
     */
    public static long timeoutMillis(AppPreferences appPreferences) {
        return appPreferences.getTimeSlot() * 1000L;
    }

    public static long retryTimeoutMillis(AppPreferences appPreferences) {
        return appPreferences.getTimeSlot() * 1000L;
    }

    /**
     * The supplier re-reads the preferences on every call, not once when the manager is built.
     */
    /**
     * One handler for the app: what BasketEventNotifier adds shows on the screens whose view
     * models take the handler and observe it.
     */
    @dagger.Provides
    @javax.inject.Singleton
    public final NotificationHandler provideDelayedNotification(AppCoroutinesDispatchers appCoroutinesDispatchers, AppPreferences appPreferences) {
        return new SaltNotificationManager(appCoroutinesDispatchers.getIo(), () -> timeoutMillis(appPreferences));
    }

    public final NotificationHandler provideRepeatingNotification(AppCoroutinesDispatchers appCoroutinesDispatchers, AppPreferences appPreferences) {
        return new SaltNotificationManager(appCoroutinesDispatchers.getIo(), () -> retryTimeoutMillis(appPreferences));
    }
}
