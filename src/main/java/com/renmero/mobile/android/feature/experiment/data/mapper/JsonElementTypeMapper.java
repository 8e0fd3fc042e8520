package com.renmero.mobile.android.feature.experiment.data.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

import kotlinx.serialization.json.d;
import kotlinx.serialization.json.j0;
import kotlinx.serialization.json.m0;

public abstract class JsonElementTypeMapper {
    // Returns the index of the first type, starting at typeIndex, that data is an instance of.
    public static final int getJsonTypeIndex(Object data, int typeIndex) {
        IndexChecks.checkIndex(typeIndex, 4);
        if (data == null) {
            return -1;
        }
        // Same fall-through scan as getValueTypeIndex over three types. null gives -1, and no
        // match from typeIndex onward gives -2.
        switch (typeIndex) {
            case 0:
                if (data instanceof m0) {
                    return 0;
                }
            case 1:
                if (data instanceof j0) {
                    return 1;
                }
            case 2:
                if (data instanceof d) {
                    return 2;
                }
                break;
            default:
                break;
        }
        return -2;
    }
}
