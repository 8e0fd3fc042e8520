/*
 * Registers three span names for the More screen (top tabs, loyalty and delivery destination) and
 * defines one span type for each name. LoyaltyLoad and DeliveryDestinationLoad carry no attributes
 * and are equal by type. TobTabsLoad carries the login state, so it is the only span here whose
 * start report has a non-empty attribute map and whose equality depends on a value.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.span;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class MoreTabsSpan {
    public static final MoreTabsSpan INSTANCE = new MoreTabsSpan();
    public static final String TOP_TABS_NAME = SpanId.registerSpanId("more_top_tabs_load");
    public static final String LOYALTY_NAME = SpanId.registerSpanId("more_loyalty_load");
    public static final String DELIVERY_DESTINATION_NAME = SpanId.registerSpanId("more_delivery_destination_load");

    public static final class LoyaltyLoad extends PerformanceSpan {
        public static final LoyaltyLoad INSTANCE = new LoyaltyLoad();

        public LoyaltyLoad() {
            super(MoreTabsSpan.getLoyaltyName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Type-only equality: every LoyaltyLoad equals every other and shares one fixed hash
            // code.
            if (!(obj instanceof LoyaltyLoad)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1969033501;
        }

        @Override
        public String toString() {
            return "LoyaltyLoad";
        }
    }

    public static final class DeliveryDestinationLoad extends PerformanceSpan {
        public static final DeliveryDestinationLoad INSTANCE = new DeliveryDestinationLoad();

        public DeliveryDestinationLoad() {
            super(MoreTabsSpan.getDeliveryDestinationName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same type-only equality as LoyaltyLoad.
            if (!(obj instanceof DeliveryDestinationLoad)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1751067241;
        }

        @Override
        public String toString() {
            return "DeliveryDestinationLoad";
        }
    }

    public static final class TobTabsLoad extends PerformanceSpan {
        /**
         * Taken from PerformanceSpan when the class is initialised; nothing in this class reads
         * it.
         */
        public static final int CATEGORY = PerformanceSpan.TAG_CATEGORY;
        public final boolean isLoggedIn;

        public TobTabsLoad(boolean z) {
            // The flag is kept both as the is_logged_in attribute and in isLoggedIn. Example: new
            // TobTabsLoad(true) starts a span whose report attributes are {is_logged_in="true"},
            // because buildReport turns the Boolean into a string, while its end report has no
            // attributes.
            super(MoreTabsSpan.getTopTabsName(), new Pair[]{TuplesKt.to("is_logged_in", Boolean.valueOf(z))});
            this.isLoggedIn = z;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two instances are equal exactly when their login flags match, so TobTabsLoad(true)
            // and TobTabsLoad(false) are distinct, and there is no shared INSTANCE.
            if ((obj instanceof TobTabsLoad) && this.isLoggedIn == ((TobTabsLoad) obj).isLoggedIn) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            return Boolean.hashCode(this.isLoggedIn);
        }

        public String toString() {
            return "TobTabsLoad(isLoggedIn=" + this.isLoggedIn + ")";
        }
    }

    public static final String getTopTabsName() {
        return TOP_TABS_NAME;
    }

    public static final String getLoyaltyName() {
        return LOYALTY_NAME;
    }

    public static final String getDeliveryDestinationName() {
        return DELIVERY_DESTINATION_NAME;
    }
}
