/*
 * Singleton-scoped Hilt module that looks up connectivity, download and location system services
 * by their string service names on a Context.
 */
package com.renmero.mobile.android.injection;

import android.app.DownloadManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class SystemServicesModule {
    public static final SystemServicesModule INSTANCE;

    static {
        INSTANCE = new SystemServicesModule();
    }

    @dagger.Provides
    public static ConnectivityManager provideConnectivityManager(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null from
        // getSystemService is passed on to the caller.
        Object systemService = context.getSystemService("connectivity");
        return (ConnectivityManager)systemService;
    }

    @dagger.Provides
    public static DownloadManager provideDownloadManager(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        // "download" matches Context.DOWNLOAD_SERVICE; the result is null where the device offers
        // no download manager.
        Object systemService = context.getSystemService("download");
        return (DownloadManager)systemService;
    }

    public final LocationManager provideLocationManager(Context context) {
        // "location" matches Context.LOCATION_SERVICE; unlike the two methods above, this one is
        // an instance method reached through INSTANCE.
        Object systemService = context.getSystemService("location");
        return (LocationManager)systemService;
    }
}
