/*
 * Turns a minute count into a duration whose text uses SlotMeasureFormatter's short width and
 * whose suffix uses its wide width. The count is split into days, hours and minutes only from a
 * configured threshold upward.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import java.util.concurrent.TimeUnit;
import javax.inject.Inject;

public final class SlotDurationFormatter {
    public static final int DEFAULT_LIMIT = SlotMeasureFormatter.DEFAULT_LIMIT;
    public final ConfigModel config;
    public final SlotMeasureFormatter measureFormatter;

    @Inject
    public SlotDurationFormatter(final ConfigModel config,
                                 final SlotMeasureFormatter measureFormatter) {
        this.config = config;
        this.measureFormatter = measureFormatter;
    }

    public final PrefixedCharSequence formatDuration(int days, int hours, int minutes) {
        final String text = this.measureFormatter.formatDuration(
            days, hours, minutes, false);
        return new PrefixedCharSequence(text, this.measureFormatter.formatDuration(
            days, hours, minutes, true));
    }

    public final PrefixedCharSequence formatMinutes(int minutes) {
        // Below the threshold the whole count stays in minutes, so 90 gives a single 90-minute
        // measure rather than 1 hour 30.
        if (minutes < config.getDeliveryDateTimeFormatConfig().getDurationMinutesThreshold()) {
            return formatDuration(0, 0, minutes);
        }

        // split the duration into whole days, hours and minutes
        long days = TimeUnit.MINUTES.toDays(minutes);
        // At or above the threshold, 1500 minutes splits into 1 day, 25 % 24 = 1 hour and 1500 %
        // 60 = 0 minutes, and the zero minutes part is then left out by the measure formatter.
        int hours = (int) (TimeUnit.MINUTES.toHours(minutes) % 24);
        int remainingMinutes = minutes % 60;
        return formatDuration((int) days, hours, remainingMinutes);
    }

}
