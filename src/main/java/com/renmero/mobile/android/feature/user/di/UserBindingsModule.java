/*
 * Hilt bindings of the user feature in the application-wide component: the session loader behind
 * the core UserServicesLoader interface, and the navigator registered for UserDetailsToBookRoute.
 */
package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.core.UserServicesLoader;
import com.renmero.mobile.android.feature.user.domain.usecase.UserServicesLoaderImpl;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class UserBindingsModule {
    @Binds
    public abstract UserServicesLoader bindUserServicesLoader(UserServicesLoaderImpl impl);

    /**
     * Adds CheckUserDetailsToBookNavigator to the Navigator map under the UserDetailsToBookRoute
     * class key; a duplicate key anywhere in the component fails the build.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.user.navigation.UserDetailsToBookRoute.class)
    public abstract com.renmero.mobile.android.core.common.navigation.Navigator bindCheckUserDetailsToBookNavigator(com.renmero.mobile.android.feature.user.navigation.CheckUserDetailsToBookNavigator impl);
}
