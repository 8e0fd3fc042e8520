/*
 * Formats one slot date as a two-part text, using the slot-specific date patterns from the config.
 * Both parts go through the same slotDateFormat template.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.locale.LocaleProvider;
import com.renmero.mobile.android.core.util.DateFormatter;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import java.time.LocalDate;
import java.util.Locale;

public final class SlotDateRangeMapper {
    public final Resources resources;
    public final String firstPattern;
    public final String secondPattern;
    public final Locale locale;

    /**
     * Patterns and locale are read once, at construction. Unlike the other two range mappers, this
     * one takes the slot date patterns rather than the general date patterns.
     */
    @javax.inject.Inject
    public SlotDateRangeMapper(
            @NonNull Resources resources,
            @NonNull LocaleProvider locale,
            @NonNull ConfigModel configModel) {
        this.resources = resources;
        this.firstPattern = configModel.getFirstSlotDatePattern();
        this.secondPattern = configModel.getSecondSlotDatePattern();
        this.locale = locale.invoke();
    }

    /**
     * Each pattern formats the date with the stored locale, and each result fills slotDateFormat.
     * The pair then becomes a PrefixedCharSequence with the first-pattern text first.
     */
    @NonNull
    public PrefixedCharSequence formatDateRange(@NonNull final LocalDate date) {
        String string = this.resources.getString(ResourceIds.slotDateFormat, DateFormatter.INSTANCE.formatDate(date, this.firstPattern, this.locale));
        String string2 = this.resources.getString(ResourceIds.slotDateFormat, DateFormatter.INSTANCE.formatDate(date, this.secondPattern, this.locale));
        return new PrefixedCharSequence(string, string2);
    }
}
