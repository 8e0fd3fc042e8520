/*
 * Maps a JSON element to a small type index (0 primitive, 1 object, 2 array), starting the check
 * at typeIndex and falling through the cases in order.
 */
package com.renmero.mobile.android.feature.experiment.data.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class JsonElementTypeMapper {
    // Returns the index of the first type, starting at typeIndex, that data is an instance of.
    public static final int getJsonTypeIndex(Object data, int typeIndex) {
        IndexChecks.checkIndex(typeIndex, 4);
        // A null element gives -1 before any type test.
        if (data == null) {
            return -1;
        }
        // Cases fall through on purpose: typeIndex 0 with a JsonArray fails cases 0 and 1 and
        // returns 2, while typeIndex 1 with a JsonPrimitive skips case 0 and returns -2.
        switch (typeIndex) {
            case 0:
                if (data instanceof JsonPrimitive) {
                    return 0;
                }
            case 1:
                if (data instanceof JsonObject) {
                    return 1;
                }
            case 2:
                if (data instanceof JsonArray) {
                    return 2;
                }
                break;
            // typeIndex 3 passes the bound of 4 but has no case, so it gives -2.
            default:
                break;
        }
        return -2;
    }
}
