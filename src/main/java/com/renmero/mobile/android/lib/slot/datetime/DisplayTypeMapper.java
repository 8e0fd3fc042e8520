/*
 * Maps an AddressDto to a DisplayMode through an ordinal lookup table: null and FIXED give Fixed,
 * and RELATIVE gives Relative.
 */
package com.renmero.mobile.android.lib.slot.datetime;

import app.core.si;

import com.renmero.mobile.android.core.common.data.dto.AddressDto;

public abstract class DisplayTypeMapper {
    public static final DisplayMode toSlotDisplayType(AddressDto addressDto) {
        if (addressDto == null) {
            return DisplayMode.Fixed;
        }
        // Constants missing from the table read 0 and match neither branch.
        int mapped = WhenMappings.$EnumSwitchMapping$0[addressDto.ordinal()];
        if (mapped == 1) {
            return DisplayMode.Fixed;
        }
        if (mapped == 2) {
            return DisplayMode.Relative;
        }
        // Unmapped enum value
        si.a();
        return null;
    }

    /**
     * Table indexed by ordinal: FIXED holds 1, RELATIVE holds 2 and every other entry stays 0; a
     * constant missing at run time throws NoSuchFieldError, which is caught, so its entry also
     * stays 0.
     */
    public abstract static class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[AddressDto.values().length];
            try {
                mapping[AddressDto.FIXED.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[AddressDto.RELATIVE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
