/*
 * Formats a refund duration as localized plural text. It picks a plural resource by the duration's
 * unit and passes the parsed number as both the quantity and the format argument.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel;

public abstract class RefundDurationTextMapper {
    public static final String formatRefundDuration(RefundDurationModel duration, Resources resources) {
        duration.getClass();
        resources.getClass();
        int plural;
        RefundDurationModel.DurationUnit durationUnit = duration.getDurationUnit();
        switch (durationUnit) {
            case CALENDAR_DAYS:
                plural = StyleIds.refundCalendarDays;
                break;
            case WORKING_DAYS:
                plural = StyleIds.refundWorkingDays;
                break;
            case HOURS:
                plural = StyleIds.refundHours;
                break;
            default:
                si.a();
                return null;
        }
        // The duration is stored as a string and parsed with Integer.parseInt, so a non-numeric
        // value throws NumberFormatException. Example: "3" with WORKING_DAYS selects the
        // working-days plural for quantity 3.
        String value = resources.getQuantityString(plural, Integer.parseInt(duration.getDuration()), Integer.valueOf(Integer.parseInt(duration.getDuration())));
        value.getClass();
        return value;
    }
}
