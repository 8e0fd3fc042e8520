/*
 * Hilt aliases in the application-wide component for delivery pass navigation, the build config
 * provider and the app config.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.AppBuildConfigProvider;
import com.renmero.mobile.android.DeliveryPassNavigatorImpl;
import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.AppConfig;
import com.renmero.mobile.android.core.BuildConfigProvider;
import com.renmero.mobile.android.core.common.navigation.DeliveryPassNavigator;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class AppBindingsModule {
    @Binds
    public abstract DeliveryPassNavigator bindDeliveryPassNavigator(DeliveryPassNavigatorImpl impl);

    @Binds
    public abstract BuildConfigProvider bindBuildConfigProvider(AppBuildConfigProvider impl);

    /**
     * AppConfig requests get the core AppBuildInfo, which AppModule.provideAppBuildInfo builds
     * anew for each request over the package info.
     */
    @Binds
    public abstract AppConfig bindAppConfig(AppBuildInfo buildInfo);
}
