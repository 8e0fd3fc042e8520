/*
 * Builds PrefixedCharSequence values from string resources for single dates, date ranges, number
 * ranges, counts, and the default and empty slot texts. The range methods fill a separate
 * accessibility-named resource for the suffix. formatSingleDate reuses one resource for both
 * parts, and the plain texts go through wrapText, which repeats one string as text and suffix.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;

import java.util.Objects;
import javax.inject.Inject;

public final class SlotTextProvider {
    public static final int STABILITY;
    public final Resources resources;

    static {
        STABILITY = 8;
    }

    @Inject
    public SlotTextProvider(final Resources resources) {
        this.resources = resources;
    }

    public final PrefixedCharSequence formatSingleDate(final PrefixedCharSequence date) {
        // The date's string form fills the template for the text, and its suffix fills the same
        // template for the suffix.
        final String text = Objects.requireNonNull(this.resources.getString(ResourceIds.singleDate,
            new Object[]{date.toString()}));
        final String suffix = Objects.requireNonNull(this.resources.getString(ResourceIds.singleDate,
            new Object[]{date.getSuffix()}));
        return new PrefixedCharSequence(text, suffix);
    }

    public final PrefixedCharSequence formatDateRange(final PrefixedCharSequence start,
                                                    final PrefixedCharSequence end) {
        // Text and suffix use different resources, dateRange and dateRangeAccessibility, and each
        // receives the matching parts of start and end.
        final String text = Objects.requireNonNull(this.resources.getString(ResourceIds.dateRange,
            new Object[]{start.toString(), end.toString()}));
        final String suffix = Objects.requireNonNull(this.resources.getString(ResourceIds.dateRangeAccessibility,
            new Object[]{start.getSuffix(), end.getSuffix()}));
        return new PrefixedCharSequence(text, suffix);
    }

    public final PrefixedCharSequence formatIntRange(int start, int end) {
        // Both strings receive the same decimal strings, so 2 and 5 become "2" and "5"; only the
        // template differs.
        final String text = Objects.requireNonNull(this.resources.getString(ResourceIds.numberRange,
            new Object[]{String.valueOf(start), String.valueOf(end)}));
        final String suffix = Objects.requireNonNull(this.resources.getString(ResourceIds.numberRangeAccessibility,
            new Object[]{String.valueOf(start), String.valueOf(end)}));
        return new PrefixedCharSequence(text, suffix);
    }

    public final PrefixedCharSequence defaultText() {
        final String text = this.resources.getString(ResourceIds.defaultSlotText);
        return wrapText(text);
    }

    public final PrefixedCharSequence emptyText() {
        String text = this.resources.getString(ResourceIds.emptySlotText);
        return wrapText(text);
    }

    public final PrefixedCharSequence formatCountText(int count) {
        String text = this.resources.getString(ResourceIds.countText,
            new Object[]{String.valueOf(count)});
        return wrapText(text);
    }

    /**
     * Used where there is no distinct suffix form, so text and suffix are identical.
     */
    public final PrefixedCharSequence wrapText(String text) {
        return new PrefixedCharSequence(text, text);
    }

}
