/*
 * Maps a JSON value to a case index so callers can branch on its kind: 0 for JsonObject, 1 for
 * JsonArray, 2 for JsonPrimitive. ShopInShopRichTextMapper.convertJsonElement calls it with n of
 * 0, so every case is tested. It turns objects into maps, arrays into lists, and primitives into
 * their content.
 */
package com.renmero.mobile.android.feature.shopinshop.data.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class JsonElementClassifier {

    // Index of the first case, starting at n, that the value matches; -1 for null, -2 for none.
    public static int classify(Object typedValue, int n) {
        IndexChecks.checkIndex(n, 4);
        if (typedValue == null) {
            return -1;
        }
        checkPrimitive: {
            if (n != 0) {
                if (n != 1) {
                    if (n != 2) {
                        return -2;
                    }
                    // With n of 2 the JsonArray test is skipped. A JsonArray classified from n of
                    // 2 therefore gives -2.
                    break checkPrimitive;
                }
            } else if (typedValue instanceof JsonObject) {
                return 0;
            }
            if (typedValue instanceof kotlinx.serialization.json.JsonArray) {
                return 1;
            }
        }
        if (typedValue instanceof JsonPrimitive) {
            return 2;
        }
        return -2;
    }
}
