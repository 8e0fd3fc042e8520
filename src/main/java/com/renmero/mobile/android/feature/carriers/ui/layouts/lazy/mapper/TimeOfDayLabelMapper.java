/*
 * Gives the localized name of each time-of-day group by reading one string resource per enum
 * value. SlotModelMapper calls it for every window it labels, and the class keeps no cache, so
 * each call reads Resources again.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.carriers.domain.usecase.TimeOfDay;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps [TimeOfDay] enum values to their corresponding string labels.
 * Encapsulates the resource dependency required to fetch localized strings
 * from the Android framework.
 */
public final class TimeOfDayLabelMapper {
    public final Resources resources;

    public TimeOfDayLabelMapper(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }

    /**
     * A null timeOfDay is rejected before the switch. Morning, Afternoon, Evening and SaverSlots
     * each map to their own resource id, and every returned string is null-checked before use.
     */
    public final String labelFor(TimeOfDay timeOfDay) {
        Intrinsics.checkNotNullParameter(timeOfDay, "timeOfDay");
        switch (timeOfDay) {
            case Morning:
                String string = this.resources.getString(ResourceIds.time_of_day_morning);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            case Afternoon:
                String string2 = this.resources.getString(ResourceIds.time_of_day_afternoon);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                return string2;
            case Evening:
                String string3 = this.resources.getString(ResourceIds.time_of_day_evening);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                return string3;
            case SaverSlots:
                String string4 = this.resources.getString(ResourceIds.time_of_day_saver_slots);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                return string4;
            default:
                si.a();
                return null;
        }
    }

    /**
     * SlotModelMapper.LABEL_SPACING takes its value from this constant, so changing it changes
     * both.
     */
    public static final int ICON_SIZE = 8;
}
