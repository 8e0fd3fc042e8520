/*
 * Exposes Android's process-wide WebView CookieManager to the singleton component.
 */
package com.renmero.mobile.android.feature.common.di;

import android.webkit.CookieManager;

public interface CookieManagerModule {

    CookieManagerProvider PROVIDER = CookieManagerProvider.INSTANCE;

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    final class CookieManagerProvider {

        public static final CookieManagerProvider INSTANCE = new CookieManagerProvider();

        @dagger.Provides
        public CookieManager provideCookieManager() {
            // No scope annotation is needed to share it, because CookieManager.getInstance() hands
            // back the same process-wide object on every call.
            return CookieManager.getInstance();
        }
    }
}
