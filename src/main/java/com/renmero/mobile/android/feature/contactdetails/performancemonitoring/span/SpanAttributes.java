/*
 * Builds the attribute map for a performance span on a form item; both public entry points lead to
 * buildAttributes.
 */
package com.renmero.mobile.android.feature.contactdetails.performancemonitoring.span;

import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class SpanAttributes {

    // Default-argument bridge: bit 0 of mask means withEditable was omitted and defaults to false.
    public static Map attributes$default(FormItem formItem, boolean withEditable, int mask, Object marker) {
        return buildAttributes(formItem, (mask & 1) != 0 ? false : withEditable);
    }

    public static final Map attributes(FormItem formItem, boolean withEditable) {
        return buildAttributes(formItem, withEditable);
    }

    public static final Map buildAttributes(FormItem formItem, boolean withEditable) {
        Map map = MapsKt.createMapBuilder();
        // When withEditable is false the map stays empty and formItem is never read, so a null
        // formItem passes in that case.
        if (withEditable) {
            // The entry's value is whatever formItem.isInternal() returns.
            map.put("is_editable", formItem.isInternal());
        }
        return MapsKt.build(map);
    }
}
