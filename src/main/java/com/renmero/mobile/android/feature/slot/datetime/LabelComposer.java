/*
 * Builds slot labels by nesting filled string patterns. The compose methods call format and
 * combine its results. composeDateTime, for example, first joins the two time ends with the range
 * pattern, then fills the date-time pattern with the date and that range, then passes the result
 * to withZone. Every format result is a PrefixedCharSequence, so each outer pattern gets both
 * forms of its inner parts.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import android.content.res.Resources;

import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;
import com.renmero.mobile.android.feature.slot.R;
import javax.inject.Inject;

/**
 * Joins the formatted date, time and zone parts of a slot label. Each result keeps the shown text
 * and its spoken form (the parts' suffixes) side by side; a null zone leaves the zone part out.
 */
public final class LabelComposer {
    public static final int STABILITY;
    /**
     * Supplies every pattern that format fills.
     */
    public final Resources resources;

    static {
        STABILITY = 8;
    }

    @Inject
    public LabelComposer(final Resources resources) {
        this.resources = resources;
    }

    public final PrefixedCharSequence composeDateTime(final PrefixedCharSequence date,
                                                      final FormattedTimeRange time,
                                                      final PrefixedCharSequence zone) {
        return this.withZone(this.format(R.string.slot_label_date_time, date, this.composeTimeRange(time)), zone);
    }

    public final PrefixedCharSequence composeDateTimeRange(final PrefixedCharSequence startDate,
                                                           final String startTime,
                                                           final PrefixedCharSequence endDate,
                                                           final String endTime,
                                                           final PrefixedCharSequence zone) {
        // Each end is built as its own date-time label, the two are joined by the range pattern,
        // and the zone is applied last to the whole range.
        return this.withZone(this.format(R.string.slot_label_range,
            this.format(R.string.slot_label_date_time, startDate, startTime),
            this.format(R.string.slot_label_date_time, endDate, endTime)), zone);
    }

    public final PrefixedCharSequence composeDateRange(final PrefixedCharSequence start,
                                                       final PrefixedCharSequence end) {
        return this.format(R.string.slot_label_range, start, end);
    }

    public final PrefixedCharSequence composeTimeRange(final FormattedTimeRange time) {
        // The time ends are plain strings, so they pass into the pattern without a separate spoken
        // form.
        return this.format(R.string.slot_label_range, time.getStart(), time.getEnd());
    }

    public final PrefixedCharSequence withZone(final PrefixedCharSequence label,
                                               final PrefixedCharSequence zone) {
        // When a zone is given, the zone pattern is filled with the whole finished label, so the
        // zone is always added after the date and time.
        return zone == null ? label : this.format(R.string.slot_label_with_zone, label, zone);
    }

    /**
     * Fills the pattern once with the parts' texts and once with their suffixes.
     */
    public final PrefixedCharSequence format(final int resId, final CharSequence... parts) {
        final CharSequence text = ResourcesExtensions.getStringWithAccessibility(this.resources, resId, parts);
        // A result that is not already a PrefixedCharSequence is wrapped, with the same text used
        // for both constructor arguments.
        return text instanceof PrefixedCharSequence ? (PrefixedCharSequence) text
                                                    : new PrefixedCharSequence(text.toString(), text);
    }
}
