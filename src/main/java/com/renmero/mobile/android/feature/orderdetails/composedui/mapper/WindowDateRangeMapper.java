/*
 * Formats one date as a two-part text, each part with its own line template: the first pattern in
 * dateFirstLineFormat and the second in dateSecondLineFormat.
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

public final class WindowDateRangeMapper {
    public final Resources resources;
    public final String firstPattern;
    public final String secondPattern;
    public final Locale locale;

    /**
     * Uses the same config patterns as DeliveryDateRangeMapper, read once here along with the
     * locale, so later config changes do not reach this instance.
     */
    @javax.inject.Inject
    public WindowDateRangeMapper(
            @NonNull Resources resources,
            @NonNull LocaleProvider locale,
            @NonNull ConfigModel configModel) {
        this.resources = resources;
        this.firstPattern = configModel.getFirstDatePattern();
        this.secondPattern = configModel.getSecondDatePattern();
        this.locale = locale.invoke();
    }

    /**
     * Unlike DeliveryDateRangeMapper, the first part also goes through a resource template, so
     * both parts are template-formatted before being joined as a PrefixedCharSequence.
     */
    @NonNull
    public PrefixedCharSequence formatDateRange(@NonNull LocalDate date) {
        String string = this.resources.getString(ResourceIds.dateFirstLineFormat, DateFormatter.INSTANCE.formatDate(date, this.firstPattern, this.locale));
        String string2 = this.resources.getString(ResourceIds.dateSecondLineFormat, DateFormatter.INSTANCE.formatDate(date, this.secondPattern, this.locale));
        return new PrefixedCharSequence(string, string2);
    }
}
