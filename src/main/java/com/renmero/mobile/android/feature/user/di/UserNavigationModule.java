package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.feature.user.navigation.CheckUserDetailsToBookLauncherImpl;
import com.renmero.mobile.android.lib.user.navigation.CheckUserDetailsToBookLauncher;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The launcher that CheckUserDetailsToBookNavigator (the navigator of UserDetailsToBookRoute) opens the user
 * details check with.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class UserNavigationModule {

    /**
     * The launcher has no fields, so a new instance per injection behaves the same as a shared one.
     */
    @Provides
    public static CheckUserDetailsToBookLauncher provideCheckUserDetailsNavigationModule() {
        return new CheckUserDetailsToBookLauncherImpl();
    }
}
