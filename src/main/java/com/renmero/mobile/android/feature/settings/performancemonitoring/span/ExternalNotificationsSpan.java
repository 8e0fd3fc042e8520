/*
 * Registers one span name for loading external notification settings and defines ExternalLoad, an
 * attribute-free span that uses that name, with a shared INSTANCE.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.span;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

import kotlin.Pair;

public final class ExternalNotificationsSpan {
    public static final ExternalNotificationsSpan INSTANCE = new ExternalNotificationsSpan();
    public static final String NAME = SpanId.registerSpanId("account_notifications_external_load");

    public static final class ExternalLoad extends PerformanceSpan {
        public static final ExternalLoad INSTANCE = new ExternalLoad();

        public ExternalLoad() {
            super(ExternalNotificationsSpan.getName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality depends only on the type, so all ExternalLoad objects are equal and share
            // the fixed hash code below.
            if (!(obj instanceof ExternalLoad)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1076652585;
        }

        @Override
        public String toString() {
            // This label, not the registered name, is what the monitor's debug log prints for the
            // span.
            return "ExternalLoad";
        }
    }

    public static final String getName() {
        return NAME;
    }
}
