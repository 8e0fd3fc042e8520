/*
 * Adapts slot values to DeliveryTimeFormatter for the legacy path. toDeliveryType translates the
 * DisplayMode to an AddressDto constant, and the formatter's CharSequence result goes through
 * SlotTextCompat.toText, so callers get a PrefixedCharSequence.
 */
package com.renmero.mobile.android.feature.slot.datetime;

import app.core.si;

import com.renmero.mobile.android.core.common.data.dto.AddressDto;
import com.renmero.mobile.android.core.ui.deliveryinfo.DeliveryTimeFormatter;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.slot.datetime.DisplayMode;
import javax.inject.Inject;

public final class SlotDeliveryInfoMapper {
    /**
     * Mirrors DeliveryTimeFormatter.$stable and is folded into
     * SlotDateTimeFormatter.REQUIRED_MASK.
     */
    public static final int DEFAULT_SPACING = DeliveryTimeFormatter.$stable;
    public final DeliveryTimeFormatter deliveryInfo;

    @Inject
    public SlotDeliveryInfoMapper(
            final DeliveryTimeFormatter deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public final PrefixedCharSequence formatDeliveryInfo(final TimeValue timeValue,
                                                    final DisplayMode style) {
        // The delivery minutes and the value from SlotTimeExtractor.extractValue both come from
        // the same TimeValue. When toDeliveryType returns null for an unmapped mode, the formatter
        // receives that null.
        return SlotTextCompat.toText(this.deliveryInfo.formatDeliveryTime(
            this.toDeliveryType(style), timeValue.getDeliveryTimeInMinutes(),
            SlotTimeExtractor.extractValue(timeValue)));
    }

    public final PrefixedCharSequence formatTimeInfo(final TimeWindow slot,
                                                final DisplayMode style) {
        // Standard slots pass the whole TimeWindow rather than a minute count.
        return SlotTextCompat.toText(this.deliveryInfo.formatDeliveryWindow(
            this.toDeliveryType(style), slot));
    }

    /**
     * Only Fixed and Relative are mapped. Any other DisplayMode reaches si.a() and yields null.
     */
    public final AddressDto toDeliveryType(final DisplayMode style) {
        AddressDto type;
        if (style == DisplayMode.Fixed) {
            type = AddressDto.FIXED;
        } else if (style == DisplayMode.Relative) {
            type = AddressDto.RELATIVE;
        } else {
            si.a();
            return null;
        }

        return type;
    }

}
