/*
 * Hilt aliases in the application-wide component that serve two interfaces from existing
 * implementations; neither binding has a scope, so each instance lives as long as its
 * implementation class's own scope allows.
 */
package com.renmero.mobile.android.feature.tracking.facebook;

import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider;
import com.renmero.mobile.android.feature.analytics.reporters.facebook.FacebookIdProvider;
import com.renmero.mobile.android.lib.tracking.api.AnalyticsTracker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The Facebook SDK tracker and the event names it sends. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class FacebookTrackingModule {
    @Binds
    abstract AnalyticsTracker bindAnalyticsTracker(FacebookTrackingService impl);

    @Binds
    abstract FacebookEventNameProvider bindFacebookEventNameProvider(FacebookIdProvider impl);
}
