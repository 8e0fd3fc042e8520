package com.renmero.mobile.android.feature.common.di;

import android.webkit.CookieManager;

public abstract class CookieManagerFactory implements dagger.internal.f {

    /**
     * Delegates to the module's shared provider; no new cookie manager is created here.
     */
    public static CookieManager create() {
        return (CookieManager) dagger.internal.e.c(CookieManagerModule.PROVIDER.provideCookieManager());
    }
}
