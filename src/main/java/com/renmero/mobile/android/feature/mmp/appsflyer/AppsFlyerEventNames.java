/*
 * Converts the app's attribution event types and parameter keys into the AppsFlyer names that
 * AppsFlyerReporter sends. Each listed enum constant maps to one fixed string, and no two
 * constants share a string.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer;

import app.core.si;

import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpEventType;
import com.renmero.mobile.android.core.analytics.reporters.mmp.MmpParam;

public final class AppsFlyerEventNames {
    public static final AppsFlyerEventNames INSTANCE = new AppsFlyerEventNames();

    /**
     * Handles REGISTRATION, ADD_TO_CART, PURCHASE and CONTENT_VIEW; for example, PURCHASE gives
     * "af_purchase".
     */
    public final String toEventName(MmpEventType eventType) {
        switch (eventType) {
            case REGISTRATION:
                return "af_complete_registration";
            case ADD_TO_CART:
                return "af_add_to_cart";
            case PURCHASE:
                return "af_purchase";
            case CONTENT_VIEW:
                return "af_content_view";
            // Reached only by a constant not listed above; si.a() runs before the null return.
            default:
                si.a();
                return null;
        }
    }

    /**
     * Each of the six listed keys maps to its own name, so distinct keys never collide in the
     * reporter's map.
     */
    public final String toParameterName(MmpParam mmpParam) {
        switch (mmpParam) {
            case CONTENT_ID:
                return "af_content_id";
            case CONTENT_TYPE:
                return "af_content_type";
            case CURRENCY:
                return "af_currency";
            case PRICE:
                return "af_price";
            case QUANTITY:
                return "af_quantity";
            case REVENUE:
                return "af_revenue";
            // Same fallback as toEventName: si.a() runs, then null is returned.
            default:
                si.a();
                return null;
        }
    }
}
