/*
 * Reports supported locales. On every call, getSupportedLocales first runs
 * LocaleSupportHelper.init, then builds a fresh LocaleConfig from the injected application context
 * and returns its locale list.
 */
package com.renmero.mobile.android.lib.locale;

import android.content.Context;
import android.os.LocaleList;

public final class LocaleListProvider {

    public final Context context;

    @javax.inject.Inject
    public LocaleListProvider(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        this.context = context;
    }

    public final LocaleList getSupportedLocales() {
        LocaleSupportHelper.init();
        return LocaleConfigProvider.createLocaleConfig(this.context).getSupportedLocales();
    }
}
