/*
 * Wraps one AddressAnalyticsEventType as an analytics event and, through getConfig, maps that type
 * to the matching Google Analytics event singleton used by the Firebase reporter. Equality,
 * hashing and the string form all derive from the wrapped type alone, so two instances built from
 * the same type behave as the same event.
 */
package com.renmero.mobile.android.feature.address.analytics;

import app.core.si;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.googleanalytics.AddressLookupAddressSelectedEventV1;
import com.renmero.mobile.android.googleanalytics.AddressLookupAbandonedEventV1;
import com.renmero.mobile.android.googleanalytics.AddressLookupAddressNotFoundEventV1;
import com.renmero.mobile.android.googleanalytics.AddressLookupSuccessEventV1;
import com.renmero.mobile.android.googleanalytics.AddressLookupUndeliverableEventV1;
import com.renmero.mobile.android.googleanalytics.AddAddressSuccessEventV1;
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent;
import com.renmero.mobile.android.googleanalytics.RemoveAddressEventV1;
import com.renmero.mobile.android.googleanalytics.UpdateAddressEventV1;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig;

public final class AddressAnalyticsEvent extends AnalyticsEvent implements FirebaseReporterConfig {
    /**
     * The only state, set once in the constructor and read by every other method.
     */
    public final AddressAnalyticsEventType event;

    public AddressAnalyticsEvent(AddressAnalyticsEventType event) {
        super();
        this.event = event;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressAnalyticsEvent)) {
            return false;
        }
        // Enum constants are singletons, so == compares the wrapped types exactly; two events
        // built from REMOVE_ADDRESS are equal.
        return this.event == ((AddressAnalyticsEvent) obj).event;
    }

    @Override
    public GoogleAnalyticsEvent getConfig() {
        // Each of the eight listed types returns its own V1 event instance; a type added to the
        // enum without a case here reaches the default branch instead.
        switch (this.event) {
            case ADD_ADDRESS_SUCCESS:
                return AddAddressSuccessEventV1.INSTANCE;
            case ADDRESS_LOOKUP_ABANDONED:
                return AddressLookupAbandonedEventV1.INSTANCE;
            case ADDRESS_LOOKUP_ADDRESS_NOT_FOUND:
                return AddressLookupAddressNotFoundEventV1.INSTANCE;
            case ADDRESS_LOOKUP_ADDRESS_SELECTED:
                return AddressLookupAddressSelectedEventV1.INSTANCE;
            case ADDRESS_LOOKUP_SUCCESS:
                return AddressLookupSuccessEventV1.INSTANCE;
            case ADDRESS_LOOKUP_UNDELIVERABLE:
                return AddressLookupUndeliverableEventV1.INSTANCE;
            case REMOVE_ADDRESS:
                return RemoveAddressEventV1.INSTANCE;
            case UPDATE_ADDRESS:
                return UpdateAddressEventV1.INSTANCE;
            default:
                // For a type with no case, the method calls si.a() and then gives null as the
                // config.
                si.a();
                return null;
        }
    }

    /**
     * Kept in step with equals, since both look only at event.
     */
    public int hashCode() {
        return this.event.hashCode();
    }

    /**
     * For example, an event built from REMOVE_ADDRESS prints as
     * AddressAnalyticsEvent(event=REMOVE_ADDRESS).
     */
    public String toString() {
        return "AddressAnalyticsEvent(event=" + this.event + ')';
    }
}
