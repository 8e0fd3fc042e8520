/*
 * Wraps already-formatted slot date text in the string resource chosen by a DateFormatMode, giving
 * a PrefixedCharSequence for a range, a single value or a date. Each of the three methods maps the
 * booked and next-available modes, regular and short, to its own resource. Each returns its first
 * input untouched for Past, PastWithNoTimeWindow and None, and for any other mode calls si.a() and
 * returns null. The chosen resource is filled twice, once with the inputs for the text and once
 * with their suffixes for the suffix, so both forms share one template.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;

import java.util.Objects;
import javax.inject.Inject;

public final class SlotAvailabilityTextProvider {
    /**
     * Combined by bitwise OR into SlotDateTimeFormatter.REQUIRED_MASK.
     */
    public static final int DEFAULT_LIMIT;
    public final Resources resources;

    static {
        DEFAULT_LIMIT = 8;
    }

    @Inject
    public SlotAvailabilityTextProvider(final Resources resources) {
        this.resources = resources;
    }

    public final PrefixedCharSequence formatRangeText(final DateFormatMode style,
                                                    final PrefixedCharSequence start,
                                                    final PrefixedCharSequence end) {
        int resourceId;
        switch (style) {
            case BookedRegular:
                resourceId = ResourceIds.bookedRegularRange;
                break;
            case BookedShort:
                resourceId = ResourceIds.bookedShortRange;
                break;
            case Past:
            case PastWithNoTimeWindow:
            case None:
                // In these modes there is no range template, so only start is returned and end is
                // dropped.
                return start;
            case NextAvailableRegular:
                resourceId = ResourceIds.nextAvailableRegularRange;
                break;
            case NextAvailableShort:
                resourceId = ResourceIds.nextAvailableShortRange;
                break;
            default:
                si.a();
                return null;
        }

        // The inputs themselves fill the template for the text, while the second call feeds their
        // suffixes into the same template, so text and suffix always share wording.
        final String text = Objects.requireNonNull(this.resources.getString(
            resourceId, new Object[]{start, end}));
        final String suffix = Objects.requireNonNull(this.resources.getString(
            resourceId, new Object[]{start.getSuffix(), end.getSuffix()}));
        return new PrefixedCharSequence(text, suffix);
    }

    public final PrefixedCharSequence formatSingleText(final DateFormatMode style,
                                        final PrefixedCharSequence text) {
        int resourceId;
        switch (style) {
            case BookedRegular:
                resourceId = ResourceIds.bookedRegularSingle;
                break;
            case BookedShort:
                resourceId = ResourceIds.bookedShortSingle;
                break;
            case Past:
            case PastWithNoTimeWindow:
            case None:
                return text;
            case NextAvailableRegular:
                resourceId = ResourceIds.nextAvailableRegularSingle;
                break;
            case NextAvailableShort:
                resourceId = ResourceIds.nextAvailableShortSingle;
                break;
            default:
                si.a();
                return null;
        }

        // Same two-pass pattern with one argument: with a template of the form "Ready %s" and text
        // "10:00" whose suffix is "ten o'clock", the text is "Ready 10:00" and the suffix "Ready
        // ten o'clock".
        final String formatted = Objects.requireNonNull(this.resources.getString(resourceId,
            new Object[]{text}));
        final String suffix = Objects.requireNonNull(this.resources.getString(resourceId,
            new Object[]{text.getSuffix()}));
        return new PrefixedCharSequence(formatted, suffix);
    }

    public final PrefixedCharSequence formatTextForType(final DateFormatMode style,
                                                    final PrefixedCharSequence text) {
        int resourceId;
        switch (style) {
            case BookedRegular:
                resourceId = ResourceIds.bookedRegularDate;
                break;
            case BookedShort:
                resourceId = ResourceIds.bookedShortDate;
                break;
            case Past:
            case PastWithNoTimeWindow:
            case None:
                // Uses the date resources rather than the single-value ones, but the passthrough
                // modes are the same as in formatSingleText.
                return text;
            case NextAvailableRegular:
                resourceId = ResourceIds.nextAvailableRegularDate;
                break;
            case NextAvailableShort:
                resourceId = ResourceIds.nextAvailableShortDate;
                break;
            default:
                si.a();
                return null;
        }

        final String formatted = Objects.requireNonNull(this.resources.getString(resourceId,
            new Object[]{text}));
        final String suffix = Objects.requireNonNull(this.resources.getString(resourceId,
            new Object[]{text.getSuffix()}));
        return new PrefixedCharSequence(formatted, suffix);
    }

}
