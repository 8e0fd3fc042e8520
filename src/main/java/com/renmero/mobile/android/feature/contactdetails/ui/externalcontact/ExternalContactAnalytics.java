/*
 * Builds the analytics page event for a press of the update button, keyed by the external
 * customer's UUID.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalContactAnalytics {
    public static final ExternalContactAnalytics INSTANCE = new ExternalContactAnalytics();

    /**
     * A null id fails the parameter check before any event is built.
     */
    public final PageEvent buildUpdateClickEvent(UUID externalCustomerId) {
        Intrinsics.checkNotNullParameter(externalCustomerId, "externalCustomerId");
        // The attributes are the constructor's default, an empty list.
        return new PageEvent(externalCustomerId, new PageEvent.Type("EXTERNAL_CUSTOMER_DETAILS_BUTTON_CLICKED", "User clicked update button and was redirected to an external account management system"), kotlin.collections.CollectionsKt.emptyList());
    }
}
