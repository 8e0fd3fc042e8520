/*
 * Pushes the provider's locale into both the process-wide default and the given Resources, gated
 * by a language-tag check.
 */
package com.renmero.mobile.android.core.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.renmero.mobile.android.core.locale.LocaleProvider;

import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class LocaleUpdater {
    // Applies the provided locale to the resources only when it is an "ar-SA" locale.
    public static final void applyLocale(Resources resources, LocaleProvider localeProvider) {
        Locale invoke = localeProvider.invoke();
        String languageTag = invoke.toLanguageTag();
        // This is a substring test on the tag, so ar-SA-u-nu-latn also matches, while ar-AE or
        // en-US leaves everything unchanged.
        Locale locale = StringsKt.contains(languageTag, "ar-SA", false) ? invoke : null;
        if (locale != null) {
            Configuration configuration = resources.getConfiguration();
            // Locale.setDefault affects default-locale formatting across the whole process, not
            // just these resources.
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
