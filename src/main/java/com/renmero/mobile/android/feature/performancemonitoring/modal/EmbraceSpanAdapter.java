/*
 * Wraps an Embrace SDK span object so it can be used as a PerformanceTrace, passing each interface
 * call on to a method of the wrapped object. A stop status is first turned into the SDK's
 * ErrorCode through a lookup table keyed by enum ordinal. Attribute maps are applied one entry at
 * a time.
 */
package com.renmero.mobile.android.feature.performancemonitoring.modal;

import com.renmero.mobile.android.lib.performancemonitoring.FailureStatus;
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTrace;

import io.embrace.android.embracesdk.spans.ErrorCode;
import io.embrace.android.embracesdk.spans.b;

import java.util.Map;

public final class EmbraceSpanAdapter implements PerformanceTrace {
    public final b embraceSpan;

    public EmbraceSpanAdapter(b embraceSpan) {
        this.embraceSpan = embraceSpan;
    }

    public void setAttribute(String key, String value) {
        this.embraceSpan.d(key, value);
    }

    public final b getSpan() {
        return this.embraceSpan;
    }

    @Override
    public void addListener(FailureStatus status) {
        // The status is converted first; a null status gives a null error code.
        b.a.b(this.embraceSpan, toErrorCode(status), null, 2, null);
    }

    @Override
    public boolean isStarted() {
        return this.embraceSpan.b();
    }

    @Override
    public void putAttributes(Map<String, String> attributes) {
        // An empty map sets nothing.
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            setAttribute(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void putMetric(String name, Long l, Map<String, String> attributes) {
        this.embraceSpan.i(name, l, attributes);
    }

    public final ErrorCode toErrorCode(FailureStatus failureStatus) {
        // null gives -1 and returns null; FAILURE gives 1, USER_ABANDON gives 2 and UNKNOWN gives
        // 3, each mapped to the ErrorCode of the same name. Any other constant reads 0 from the
        // table and also returns null.
        int i = failureStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[failureStatus.ordinal()];
        if (i == 1) {
            return ErrorCode.FAILURE;
        }
        if (i == 2) {
            return ErrorCode.USER_ABANDON;
        }
        if (i != 3) {
            return null;
        }
        return ErrorCode.UNKNOWN;
    }

    @Override
    public void start() {
        b.a.a(this.embraceSpan, null, 1, null);
    }

    // Maps FailureStatus ordinals to the cases used by toErrorCode.
    public abstract static class WhenMappings {
        /**
         * Indexed by FailureStatus ordinal; slots for constants not set below stay 0.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[FailureStatus.values().length];
            // If a constant is absent at run time, the NoSuchFieldError is swallowed and its slot
            // stays 0, which toErrorCode maps to null.
            try {
                mapping[FailureStatus.FAILURE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[FailureStatus.USER_ABANDON.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[FailureStatus.UNKNOWN.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
