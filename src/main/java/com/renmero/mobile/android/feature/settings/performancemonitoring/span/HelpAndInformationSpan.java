/*
 * Registers the span name for loading help and information and defines HelpAndInformationLoad, a
 * span with that name and no attributes, with a shared INSTANCE.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.span;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

import kotlin.Pair;

public final class HelpAndInformationSpan {
    public static final HelpAndInformationSpan INSTANCE = new HelpAndInformationSpan();
    public static final String NAME = SpanId.registerSpanId("help_and_information_load");

    public static final class HelpAndInformationLoad extends PerformanceSpan {
        public static final HelpAndInformationLoad INSTANCE = new HelpAndInformationLoad();

        public HelpAndInformationLoad() {
            // The empty Pair array means that start reports for this span carry an empty attribute
            // map.
            super(HelpAndInformationSpan.getName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any HelpAndInformationLoad equals any other, even one built separately from
            // INSTANCE, which matches the constant hash code.
            if (!(obj instanceof HelpAndInformationLoad)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -82428121;
        }

        @Override
        public String toString() {
            return "HelpAndInformationLoad";
        }
    }

    public static final String getName() {
        return NAME;
    }
}
