package com.renmero.mobile.android.feature.appupdates.di;

import com.renmero.mobile.android.feature.appupdates.navigation.AppUpdateNavigator;
import com.renmero.mobile.android.lib.appupdates.navigation.AppUpdatesNavigator;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The navigator to the update screen (it has no fields, so a new one per injection does). */
@Module
@InstallIn(SingletonComponent.class)
public final class AppUpdateNavigatorModule {
    @Provides
    public static AppUpdatesNavigator provideAppUpdatesNavigator() {
        return new AppUpdateNavigator();
    }
}
