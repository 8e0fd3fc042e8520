/*
 * Registers the span name for loading the account loyalty balance and defines LoyaltyBalanceLoad,
 * an attribute-free span that uses it, with a shared INSTANCE.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.span;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

import kotlin.Pair;

public final class LoyaltyBalanceSpan {
    public static final LoyaltyBalanceSpan INSTANCE = new LoyaltyBalanceSpan();
    public static final String NAME = SpanId.registerSpanId("account_loyalty_balance_load");

    public static final class LoyaltyBalanceLoad extends PerformanceSpan {
        public static final LoyaltyBalanceLoad INSTANCE = new LoyaltyBalanceLoad();

        public LoyaltyBalanceLoad() {
            super(LoyaltyBalanceSpan.getName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Every LoyaltyBalanceLoad compares equal to every other, which fits the constant
            // returned by hashCode.
            if (!(obj instanceof LoyaltyBalanceLoad)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 2085851360;
        }

        @Override
        public String toString() {
            // The monitor's debug lines show this label rather than the registered span name.
            return "LoyaltyBalanceLoad";
        }
    }

    public static final String getName() {
        return NAME;
    }
}
