/*
 * Builds a DateTimeFormatter from five collaborators: locale, localized strings, time source,
 * clock format and the prefixed-text factory. The class carries no module annotation and is
 * reached through its INSTANCE, as CoreUtilModuleProvider does.
 */
package com.renmero.mobile.android.core.di;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.locale.LocaleProvider;
import com.renmero.mobile.android.core.util.DateTimeFormatter;
import com.renmero.mobile.android.core.util.LocalizedStrings;
import com.renmero.mobile.android.core.util.PrefixedCharSequence.CharSequenceFactory;
import com.renmero.mobile.android.core.util.time.ClockFormat;
import com.renmero.mobile.android.core.util.time.TimeProvider;

public final class CoreUtilModule {

    public static final CoreUtilModule INSTANCE = new CoreUtilModule();

    @NonNull
    public final DateTimeFormatter createCoreUtil(
            @NonNull final LocaleProvider localeProvider,
            @NonNull final LocalizedStrings localizedStrings,
            @NonNull final TimeProvider timeProvider,
            @NonNull final ClockFormat clockFormat,
            @NonNull final CharSequenceFactory charSequenceFactory
    ) {
        // Arguments pass straight through in constructor order, and each call builds a new
        // formatter because nothing here caches it.
        return new DateTimeFormatter(
                localeProvider,
                localizedStrings,
                timeProvider,
                clockFormat,
                charSequenceFactory
        );
    }
}
