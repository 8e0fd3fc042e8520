/*
 * Formats slot date and time values for display by choosing between two sets of collaborators.
 * When the GENERIC_DELIVERY_FORMATTER flag is on it uses durationFormatter, labeler and
 * timeWindowMapper, and otherwise relativeTextFactory, zonedFormatter and deliveryInfoMapper. The
 * flag is read through useGenericFormatter on every call rather than stored, so each result
 * reflects the flag at that moment. formatSlotDisplay is the entry for a whole slot: it dispatches
 * on the presentation type, then on the option type through the matcher classes, and
 * availabilityTextProvider wraps the date text for the chosen DateFormatMode. Any variant a
 * matcher does not recognise, including null, leads to si.a() and a null result.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import app.core.si;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeUtils;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;
import com.renmero.mobile.android.lib.slot.datetime.DisplayMode;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import javax.inject.Inject;

public final class SlotDateTimeFormatter implements SlotTimeFormatter {
    /**
     * Bitwise OR of constants exposed by the collaborators, so its value changes whenever any of
     * them changes.
     */
    public static final int REQUIRED_MASK = SlotAvailabilityTextProvider.DEFAULT_LIMIT | SlotRangeFormatter.$stable
            | SlotDeliveryInfoMapper.DEFAULT_SPACING | SlotDateTimeLabeler.REQUIRED_MASK
            | DateRangeFormatter.$stable | SlotDurationFormatter.DEFAULT_LIMIT
            | SlotRelativeTextFactory.DEFAULT_LIMIT;
    public final SlotAvailabilityTextProvider availabilityTextProvider;
    public final SlotDateTimeLabeler labeler;
    public final DateRangeFormatter zonedFormatter;
    public final SlotDeliveryInfoMapper deliveryInfoMapper;
    public final IsFeatureEnabledUseCase featureFlags;
    public final SlotDurationFormatter durationFormatter;
    public final SlotRangeFormatter timeWindowMapper;
    public final SlotRelativeTextFactory relativeTextFactory;

    @Inject
    public SlotDateTimeFormatter(final SlotRelativeTextFactory relativeTextFactory,
                                 final SlotDurationFormatter durationFormatter,
                                 final DateRangeFormatter zonedFormatter,
                                 final SlotDateTimeLabeler labeler,
                                 final SlotDeliveryInfoMapper deliveryInfoMapper,
                                 final SlotRangeFormatter timeWindowMapper,
                                 final SlotAvailabilityTextProvider availabilityTextProvider,
                                 final IsFeatureEnabledUseCase featureFlags) {
        this.relativeTextFactory = relativeTextFactory;
        this.durationFormatter = durationFormatter;
        this.zonedFormatter = zonedFormatter;
        this.labeler = labeler;
        this.deliveryInfoMapper = deliveryInfoMapper;
        this.timeWindowMapper = timeWindowMapper;
        this.availabilityTextProvider = availabilityTextProvider;
        this.featureFlags = featureFlags;
    }

    /**
     * On the generic path this gives the same output as formatDayRange and relativeCompactLabel;
     * the legacy path uses the short form, formatDuration with false.
     */
    @Override
    public PrefixedCharSequence formatMinutes(final int minutes) {
        if (this.useGenericFormatter()) {
            return this.durationFormatter.formatMinutes(minutes);
        } else {
            return this.relativeTextFactory.formatShort(minutes);
        }
    }

    @Override
    public PrefixedCharSequence formatSlotDisplay(SlotDateTimeOption slotDateTime) {
        SlotDisplayType presentation = slotDateTime.getPresentation();
        // With discriminator 0, Exact gives 0, Estimated gives 1, null gives -1 and any other type
        // gives -2; only 0 and 1 are handled below.
        int index = SlotDateTimeMatcher.variantIndex(presentation, 0);
        if (index != 0) {
            if (index == 1) {
                // Index 1 guarantees that presentation is an Estimated, which the cast relies on.
                return this.formatTimeWindow(slotDateTime,
                    ((SlotDisplayType.Estimated) presentation).getDisplayType());
            }
            si.a();
            return null;
        }
        return this.formatWindowState(slotDateTime,
            ((SlotDisplayType.Exact) presentation).getFormat());
    }

    @Override
    public PrefixedCharSequence formatTimeRange(final LocalTime startTime,
                                                final LocalTime endTime) {
        if (this.useGenericFormatter()) {
            return this.labeler.formatTimes(startTime, endTime);
        } else {
            return this.zonedFormatter.formatTimeRange(startTime, endTime);
        }
    }

    /**
     * The legacy path uses the long form, formatDuration with true; it serves both ends of a
     * collection range.
     */
    public final PrefixedCharSequence formatDayRange(final int minutes) {
        if (this.useGenericFormatter()) {
            return this.durationFormatter.formatMinutes(minutes);
        } else {
            return this.relativeTextFactory.formatLong(minutes);
        }
    }

    public final PrefixedCharSequence relativeCompactLabel(final int minutes) {
        if (this.useGenericFormatter()) {
            return this.durationFormatter.formatMinutes(minutes);
        } else {
            return this.relativeTextFactory.formatCompact(minutes);
        }
    }

    public final PrefixedCharSequence formatDeliveryLabel(final TimeValue timeValue,
                                                        final DateFormatMode style) {
        // DeliveryTime maps to 0 and CollectionTime to 1. The collection case builds a two-part
        // range from the delivery and collection minutes, and the delivery case builds a single
        // compact label.
        int index = SlotStateMatcher.variantIndex(timeValue, 0);
        if (index != 0) {
            if (index == 1) {
                TimeValue.CollectionTime collectionTime = (TimeValue.CollectionTime) timeValue;
                return this.availabilityTextProvider.formatRangeText(style,
                    this.formatDayRange(collectionTime.getDeliveryTimeInMinutes()),
                    this.formatDayRange(collectionTime.getCollectionTimeInMinutes()));
            }
            si.a();
            return null;
        }
        return this.availabilityTextProvider.formatSingleText(
            style, this.relativeCompactLabel(
                ((TimeValue.DeliveryTime) timeValue).getDeliveryTimeInMinutes()));
    }

    public final PrefixedCharSequence formatRange(final TimeWindow timeWindow,
                                            final DateFormatMode style) {
        PrefixedCharSequence dateRange;
        // Each style picks one date-range variant: PastWithNoTimeWindow uses formatPastRange, Past
        // uses formatDateRange with showWeek true, and all other styles pass false.
        // formatTextForType then returns the result unchanged for Past, PastWithNoTimeWindow and
        // None.
        if (style == DateFormatMode.PastWithNoTimeWindow) {
            dateRange = this.formatPastRange(timeWindow);
        } else if (style == DateFormatMode.Past) {
            dateRange = this.formatDateRange(timeWindow, true);
        } else {
            dateRange = this.formatDateRange(timeWindow, false);
        }

        return this.availabilityTextProvider.formatTextForType(style, dateRange);
    }

    public final PrefixedCharSequence formatDateRange(final TimeWindow timeWindow,
                                                boolean showWeek) {
        final ZonedDateTime start = timeWindow.getStartTimeAlias();
        final ZonedDateTime end = timeWindow.getEndTimeAlias();
        if (!useGenericFormatter()) {
            // The fourth argument is passed at its default value, true
            return this.zonedFormatter.formatRange(start, end, showWeek, true);
        } else {
            // On the generic path the TimeUtils.isStale result chooses between the detailed form,
            // which formats start and end dates separately, and the compact form of one date plus
            // a time range.
            boolean isStale = TimeUtils.isStale(timeWindow);
            return isStale ? this.labeler.formatDetailedRange(start, end, showWeek)
                        : this.labeler.formatRange(start, end, showWeek);
        }
    }

    public final PrefixedCharSequence formatPastRange(final TimeWindow timeWindow) {
        final ZonedDateTime start = timeWindow.getStartTimeAlias();
        final ZonedDateTime end = timeWindow.getEndTimeAlias();
        if (useGenericFormatter()) {
            return this.labeler.formatWithOrdering(start, end);
        } else {
            // Legacy past ranges always pass true for showWeek and false as the fourth argument,
            // unlike formatDateRange.
            return this.zonedFormatter.formatRange(start, end, true, false);
        }
    }

    public final PrefixedCharSequence formatTimeWindow(final SlotDateTimeOption slotDateTime,
                                                    final DisplayMode style) {
        // Standard is tested first (0) and OnDemand second (1), so Standard options are formatted
        // from their time window and OnDemand ones from their on-demand properties.
        int index = SlotTimeWindowMatcher.variantIndex(slotDateTime, 0);
        if (index != 0) {
            if (index == 1) {
                if (this.useGenericFormatter()) {
                    return this.timeWindowMapper.formatSlot(
                        ((SlotDateTimeOption.OnDemand) slotDateTime).getOnDemandProperties(),
                        style);
                }
                return this.deliveryInfoMapper.formatDeliveryInfo(
                    ((SlotDateTimeOption.OnDemand) slotDateTime).getOnDemandProperties(),
                    style);
            }
            si.a();
            return null;
        }
        if (this.useGenericFormatter()) {
            return this.timeWindowMapper.formatTimeSlot(
                ((SlotDateTimeOption.Standard) slotDateTime).getTimeWindow(),
                style);
        }
        return this.deliveryInfoMapper.formatTimeInfo(
            ((SlotDateTimeOption.Standard) slotDateTime).getTimeWindow(),
            style);
    }

    public final PrefixedCharSequence formatWindowState(final SlotDateTimeOption slotDateTime,
                                            final DateFormatMode style) {
        // This matcher tests OnDemand first, so the index meanings are the reverse of
        // SlotTimeWindowMatcher: 0 is OnDemand and 1 is Standard.
        int index = SlotTimeWindowOrderMatcher.variantIndex(slotDateTime, 0);
        if (index != 0) {
            if (index == 1) {
                return this.formatRange(
                    ((SlotDateTimeOption.Standard) slotDateTime).getTimeWindow(), style);
            }
            si.a();
            return null;
        }
        // The on-demand properties are a TimeValue, so formatDeliveryLabel dispatches again on
        // DeliveryTime versus CollectionTime.
        return this.formatDeliveryLabel(
            ((SlotDateTimeOption.OnDemand) slotDateTime).getOnDemandProperties(),
            style);
    }

    /**
     * Queried on every call, so one formatSlotDisplay call can read the flag more than once; a
     * collection range, for example, reads it once for each end.
     */
    public final boolean useGenericFormatter() {
        return this.featureFlags.invoke(FeatureFlag.GENERIC_DELIVERY_FORMATTER);
    }

}
