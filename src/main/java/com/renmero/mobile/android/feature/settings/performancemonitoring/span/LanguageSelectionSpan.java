/*
 * Registers the span name for managing language selection externally and defines
 * LanguageSelectionExternalManage as the single attribute-free span that uses it.
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.span;

import com.renmero.mobile.android.lib.performancemonitoring.SpanId;

import kotlin.Pair;

public final class LanguageSelectionSpan {
    public static final LanguageSelectionSpan INSTANCE = new LanguageSelectionSpan();
    public static final String NAME = SpanId.registerSpanId("language_selection_external_manage");

    public static final class LanguageSelectionExternalManage extends PerformanceSpan {
        public static final LanguageSelectionExternalManage INSTANCE = new LanguageSelectionExternalManage();

        public LanguageSelectionExternalManage() {
            // Calling the outer getter initialises LanguageSelectionSpan, so SpanId has registered
            // the name before the constructor passes it on.
            super(LanguageSelectionSpan.getName(), new Pair[0]);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Type alone decides equality, so a new instance still equals INSTANCE and returns the
            // same fixed hash code.
            if (!(obj instanceof LanguageSelectionExternalManage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 570944113;
        }

        @Override
        public String toString() {
            return "LanguageSelectionExternalManage";
        }
    }

    public static final String getName() {
        return NAME;
    }
}
