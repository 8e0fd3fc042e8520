/*
 * Returns the WebView CookieManager from the module's provider, and Dagger's null check turns a
 * null result into a NullPointerException.
 */
package com.renmero.mobile.android.feature.common.di;

import android.webkit.CookieManager;

public abstract class CookieManagerFactory implements dagger.internal.Provider {

    public static CookieManager create() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CookieManagerModule.PROVIDER.provideCookieManager());
    }
}
