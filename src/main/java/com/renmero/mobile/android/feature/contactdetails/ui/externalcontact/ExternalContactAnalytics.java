package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalContactAnalytics {
    public static final ExternalContactAnalytics INSTANCE = new ExternalContactAnalytics();

    public final PageEvent buildUpdateClickEvent(UUID externalCustomerId) {
        Intrinsics.checkNotNullParameter(externalCustomerId, "externalCustomerId");
        // The trailing 4 is a default mask: bit 2 lets the third constructor argument take its
        // default.
        return new PageEvent(externalCustomerId, new PageEvent.Custom("EXTERNAL_CUSTOMER_DETAILS_BUTTON_CLICKED", "User clicked update button and was redirected to an external account management system"), null, 4, null);
    }
}
