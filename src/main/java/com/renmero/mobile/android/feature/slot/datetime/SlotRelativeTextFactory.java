/*
 * Legacy duration texts for SlotDateTimeFormatter, each delegating to DateTimeFormatter2 with the
 * injected Resources and a boolean flag.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import android.content.res.Resources;

import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import javax.inject.Inject;

public final class SlotRelativeTextFactory {
    public static final int DEFAULT_LIMIT;
    public final Resources resources;
    public final DateTimeFormatter2 timeFormatter;

    static {
        DEFAULT_LIMIT = 8;
    }

    @Inject
    public SlotRelativeTextFactory(final Resources resources,
                                   final DateTimeFormatter2 timeFormatter) {
        this.resources = resources;
        this.timeFormatter = timeFormatter;
    }

    /**
     * Used for the ends of a collection range; it differs from formatShort only in passing true.
     */
    public final PrefixedCharSequence formatLong(int minutes) {
        return this.timeFormatter.formatDuration(this.resources, minutes, true);
    }

    /**
     * Used for the single delivery label, through formatCompactDuration instead of formatDuration.
     */
    public final PrefixedCharSequence formatCompact(int minutes) {
        return this.timeFormatter.formatCompactDuration(this.resources, minutes, true);
    }

    /**
     * Used by SlotDateTimeFormatter.formatMinutes, with the flag set to false.
     */
    public final PrefixedCharSequence formatShort(int minutes) {
        return this.timeFormatter.formatDuration(this.resources, minutes, false);
    }
}
