/*
 * Formats a days, hours and minutes triple as a localized ICU MeasureFormat string in short or
 * wide width, using the locale from LocaleProvider at call time.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import com.renmero.mobile.android.core.locale.LocaleProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class SlotMeasureFormatter {
    public static final int DEFAULT_LIMIT;
    public final LocaleProvider locale;

    static {
        DEFAULT_LIMIT = 8;
    }

    @Inject
    public SlotMeasureFormatter(final LocaleProvider locale) {
        this.locale = locale;
    }

    public final String formatDuration(int days, int hours, int minutes, boolean isWide) {
        // Only positive parts are included, in day, hour, minute order, so (0, 2, 0) yields just
        // the hours measure.
        List measures = CollectionsKt.createListBuilder();
        if (days > 0) {
            measures.add(new Measure(Integer.valueOf(days), MeasureUnit.DAY));
        }

        if (hours > 0) {
            measures.add(new Measure(Integer.valueOf(hours), MeasureUnit.HOUR));
        }

        // The minutes measure is also added when no other part was, so (0, 0, 0) formats as zero
        // minutes instead of an empty string.
        if (minutes > 0 || measures.isEmpty()) {
            measures.add(new Measure(Integer.valueOf(minutes), MeasureUnit.MINUTE));
        }

        final List builtMeasures = CollectionsKt.build(measures);
        // A formatter is obtained on each call, so a locale change takes effect on the next call.
        final MeasureFormat formatter = MeasureFormat.getInstance(
            this.locale.invoke(), isWide ? MeasureFormat.FormatWidth.WIDE : MeasureFormat.FormatWidth.SHORT);
        Measure[] measureArray = (Measure[]) ((Collection) builtMeasures).toArray(new Measure[0]);
        final String formatted = formatter.formatMeasures(Arrays.copyOf(measureArray, measureArray.length));
        return formatted;
    }

}
