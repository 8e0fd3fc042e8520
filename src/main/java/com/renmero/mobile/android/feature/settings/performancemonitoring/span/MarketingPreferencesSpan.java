/*
 * Registers the span name for saving marketing preferences during onboarding and defines
 * MarketingPreferencesSave, an attribute-free span with that name.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.span;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

import kotlin.Pair;

public final class MarketingPreferencesSpan {
    public static final MarketingPreferencesSpan INSTANCE = new MarketingPreferencesSpan();
    public static final String NAME = SpanId.registerSpanId("marketing_preferences_onboarding_save");

    public static final class MarketingPreferencesSave extends PerformanceSpan {
        public static final MarketingPreferencesSave INSTANCE = new MarketingPreferencesSave();

        public MarketingPreferencesSave() {
            super(MarketingPreferencesSpan.getName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality ignores everything but the type, so any instance can take the place of
            // INSTANCE.
            if (!(obj instanceof MarketingPreferencesSave)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1078067951;
        }

        @Override
        public String toString() {
            // The monitor's debug lines print this short label, so they show "Save" without the
            // preference type, while the registered name still goes to Tracing.
            return "Save";
        }
    }

    public static final String getName() {
        return NAME;
    }
}
