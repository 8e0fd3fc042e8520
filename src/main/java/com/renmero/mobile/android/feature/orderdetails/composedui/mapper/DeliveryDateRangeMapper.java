/*
 * Formats one delivery date as a two-part text, using two date patterns from the config and the
 * locale from LocaleProvider.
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

public final class DeliveryDateRangeMapper {

    @NonNull public final Resources resources;
    @NonNull public final String firstPattern;
    @NonNull public final String secondPattern;
    @NonNull public final Locale locale;

    /**
     * Both patterns and the locale are read once here, so an instance keeps them for its whole
     * life.
     */
    @javax.inject.Inject
    public DeliveryDateRangeMapper(
            @NonNull Resources resources,
            @NonNull LocaleProvider locale,
            @NonNull ConfigModel configModel) {
        this.resources = resources;
        this.firstPattern = configModel.getFirstDatePattern();
        this.secondPattern = configModel.getSecondDatePattern();
        this.locale = locale.invoke();
    }

    /**
     * The first part is the date in the first pattern, used as is. The second is the date in the
     * second pattern, placed into the dateSecondLineFormat template. The two are joined as a
     * PrefixedCharSequence with the first-pattern text first.
     */
    @NonNull
    public PrefixedCharSequence formatDateRange(@NonNull LocalDate date) {
        String string = resources.getString(ResourceIds.dateSecondLineFormat, DateFormatter.INSTANCE.formatDate(date, secondPattern, locale));

        return new PrefixedCharSequence(DateFormatter.INSTANCE.formatDate(date, firstPattern, locale), string);
    }
}
