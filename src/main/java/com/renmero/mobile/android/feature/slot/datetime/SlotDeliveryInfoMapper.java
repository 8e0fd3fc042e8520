package com.renmero.mobile.android.feature.slot.datetime;

import app.core.si;

import com.renmero.mobile.android.core.common.data.dto.AddressDto;
import com.renmero.mobile.android.core.ui.deliveryinfo.DeliveryTimeFormatter;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.slot.datetime.TimeStyle;

public final class SlotDeliveryInfoMapper {
    public static final int DEFAULT_SPACING = DeliveryTimeFormatter.STABILITY;
    public final DeliveryTimeFormatter deliveryInfo;

    public SlotDeliveryInfoMapper(
            final DeliveryTimeFormatter deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public final PrefixedCharSequence formatDeliveryInfo(final TimeValue timeValue,
                                                    final TimeStyle style) {
        // DeliveryTimeFormatter output passes through SlotTextCompat, which keeps a
        // PrefixedCharSequence result and gives plain text the same string for both parts.
        return SlotTextCompat.toText(this.deliveryInfo.formatDeliveryTime(
            this.toDeliveryType(style), timeValue.getDeliveryTimeInMinutes(),
            SlotTimeExtractor.extractValue(timeValue)));
    }

    public final PrefixedCharSequence formatTimeInfo(final TimeWindow slot,
                                                final TimeStyle style) {
        return SlotTextCompat.toText(this.deliveryInfo.formatDeliveryWindow(
            this.toDeliveryType(style), slot));
    }

    /**
     * Only Fixed and Relative are mapped. Any other TimeStyle reaches si.a() and yields null.
     */
    public final AddressDto toDeliveryType(final TimeStyle style) {
        AddressDto type;
        if (style == TimeStyle.Fixed) {
            type = AddressDto.FIXED;
        } else if (style == TimeStyle.Relative) {
            type = AddressDto.RELATIVE;
        } else {
            si.a();
            return null;
        }

        return type;
    }

}
