package com.renmero.mobile.android.core.ui.salt.di;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;

import dagger.internal.Provider;

public abstract class NotificationFactory implements Provider {
    /**
     * Builds a new handler from NotificationModule.INSTANCE on each call and passes it through
     * dagger.internal.Preconditions.checkNotNullFromProvides before the cast.
     */
    public static NotificationHandler provideDelayedNotification(AppCoroutinesDispatchers appCoroutinesDispatchers, AppPreferences appPreferences) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideDelayedNotification(appCoroutinesDispatchers, appPreferences));
    }
}
