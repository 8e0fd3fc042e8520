/*
 * Formats a zoned date-time using a pattern from configuration and the locale from the locale
 * provider. Both are read again on every call, so a changed pattern or locale applies to the next
 * format. Escaped newlines in the configured pattern are unescaped before the formatter is built.
 */
package com.renmero.mobile.android.feature.carriers.util;

import com.renmero.mobile.android.core.locale.LocaleProvider;
import com.renmero.mobile.android.core.util.StringUtilsKt;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.jetbrains.annotations.NotNull;

public final class DateFormatter {

    public static final int DEFAULT_VALUE = 0;

    @NotNull
    public final ConfigModel config;

    @NotNull
    public final LocaleProvider localeProvider;

    public DateFormatter(@NotNull ConfigModel config, @NotNull LocaleProvider localeProvider) {
        this.config = config;
        this.localeProvider = localeProvider;
    }

    @NotNull
    public final String format(@NotNull ZonedDateTime $this$format) {
        String pattern = this.config.getDateTimePattern();
        String $this$unescapeNewlines$iv = pattern;
        // DateTimeFormatter.ofPattern throws IllegalArgumentException if the configured pattern is
        // invalid.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(StringUtilsKt.unescapeNewlines($this$unescapeNewlines$iv)).withLocale(this.localeProvider.invoke());
        return formatter.format($this$format);
    }
}
