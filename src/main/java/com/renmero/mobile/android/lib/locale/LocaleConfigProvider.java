/*
 * Wraps the LocaleConfig constructor, so each call yields a new LocaleConfig built from the given
 * Context.
 */
package com.renmero.mobile.android.lib.locale;

import android.app.LocaleConfig;
import android.content.Context;

public abstract class LocaleConfigProvider {
    public static LocaleConfig createLocaleConfig(Context context) {
        return new LocaleConfig(context);
    }
}
