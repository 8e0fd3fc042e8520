/*
 * Tells Hilt to supply NotificationPopupImpl wherever a NotificationPopup is injected, in the
 * application-wide component.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.notification.di;

import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopupImpl;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class NotificationPopupModule {
    @Binds
    public abstract NotificationPopup bindNotificationPopup(NotificationPopupImpl impl);
}
