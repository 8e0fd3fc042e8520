/*
 * Registers the push permission external manage span name and defines SecondaryTraceSpanNames, the
 * single attribute-free span that uses it, with a shared INSTANCE.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.span;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

import kotlin.Pair;

public final class SecondaryTraceSpan {
    public static final SecondaryTraceSpan INSTANCE = new SecondaryTraceSpan();
    public static final String NAME = SpanId.registerSpanId("push_permission_external_manage");

    public static final class SecondaryTraceSpanNames extends PerformanceSpan {
        public static final SecondaryTraceSpanNames INSTANCE = new SecondaryTraceSpanNames();

        public SecondaryTraceSpanNames() {
            super(SecondaryTraceSpan.getName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any SecondaryTraceSpanNames equals any other, in line with the fixed hash code
            // below.
            if (!(obj instanceof SecondaryTraceSpanNames)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -164541368;
        }

        @Override
        public String toString() {
            // The monitor's debug lines print this ExternalManage label, not the class name or the
            // registered span name.
            return "ExternalManage";
        }
    }

    public static final String getName() {
        return NAME;
    }
}
