/*
 * Formats a single ZonedDateTime as a zone label for SlotDateTimeLabeler, which asks for one when
 * the start is not in the same zone. The time is formatted twice, with the formatter that
 * FormatterCache returns for the config's zone pattern for the text, and for the
 * zone-accessibility pattern for the suffix.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.config.model.DeliveryDateTimeFormatConfig;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Objects;
import javax.inject.Inject;

public final class SlotTimeRangeFormatter {
    public static final int DEFAULT_LIMIT = FormatterCache.STABILITY;

    public final ConfigModel config;
    public final FormatterCache patternFactory;

    @Inject
    public SlotTimeRangeFormatter(final ConfigModel config,
                                  final FormatterCache patternFactory) {
        this.config = config;
        this.patternFactory = patternFactory;
    }

    public final PrefixedCharSequence formatRange(ZonedDateTime time) {
        String text;
        DeliveryDateTimeFormatConfig formatConfig = this.getConfig();
        // The config is read again on every call through getConfig, so updated patterns apply to
        // the next format.
        DateTimeFormatter formatter = this.patternFactory.getFormatter(
            formatConfig.getZone());
        text = Objects.requireNonNull(time.format(formatter));
        formatter = this.patternFactory.getFormatter(
            formatConfig.getZoneAccessibility());
        return new PrefixedCharSequence(text, Objects.requireNonNull(time.format(formatter)));
    }

    public final DeliveryDateTimeFormatConfig getConfig() {
        return this.config.getDeliveryDateTimeFormatConfig();
    }

}
