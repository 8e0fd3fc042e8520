package com.renmero.mobile.android.feature.common.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.Multibinds;

import java.util.Set;

/** The common deep link launcher and handler, custom tab and back-to-top implementations, bound to the interfaces their users ask for. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class CommonNavigationBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.mmp.DeepLinkHandler bindDeepLinkHandler(com.renmero.mobile.android.feature.common.navigation.DeeplinkNavigator impl);

    @Multibinds
    abstract Set<com.renmero.mobile.android.core.common.navigation.DeepLinkHandler> deepLinkHandlers();

    @Binds
    abstract com.renmero.mobile.android.core.util.DeepLinkLauncher bindDeepLinkLauncher(com.renmero.mobile.android.feature.common.uri.UriRouter impl);

    @Binds
    abstract com.renmero.mobile.android.lib.common.customtab.CustomTabLauncher bindCustomTabLauncher(com.renmero.mobile.android.feature.common.customtab.CustomTabWarmer impl);

    @Binds
    abstract com.renmero.mobile.android.core.ui.list.BackToTopAnalytics bindBackToTopAnalytics(com.renmero.mobile.android.feature.common.analytics.SourceIdListAnalytics impl);
}
