/*
 * Maps a value to a type index (0 String, 1 Integer, 2 Long, 3 Double, 4 Float, 5 Boolean, 6 Map,
 * 7 List) by testing each type in turn from typeIndex onward.
 */
package com.renmero.mobile.android.feature.experiment.data.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

import java.util.List;
import java.util.Map;

public abstract class ValueTypeMapper {
    // Returns the index of the first type, starting at typeIndex, that data is an instance of.
    public static final int getValueTypeIndex(Object data, int typeIndex) {
        IndexChecks.checkIndex(typeIndex, 9);
        // A null value gives -1 whatever typeIndex is.
        if (data == null) {
            return -1;
        }
        // Each case falls into the next when its test fails, so typeIndex 0 with a Map runs six
        // failed tests and returns 6. Starting at typeIndex 2 with an Integer skips the Integer
        // test and returns -2. Because Integer is tested before Long, a boxed Integer never yields
        // 2.
        switch (typeIndex) {
            case 0:
                if (data instanceof String) {
                    return 0;
                }
            case 1:
                if (data instanceof Integer) {
                    return 1;
                }
            case 2:
                if (data instanceof Long) {
                    return 2;
                }
            case 3:
                if (data instanceof Double) {
                    return 3;
                }
            case 4:
                if (data instanceof Float) {
                    return 4;
                }
            case 5:
                if (data instanceof Boolean) {
                    return 5;
                }
            case 6:
                if (data instanceof Map) {
                    return 6;
                }
            case 7:
                if (data instanceof List) {
                    return 7;
                }
                break;
            // typeIndex 8 is within the bound of 9 but matches no case, so it returns -2.
            default:
                break;
        }
        return -2;
    }
}
