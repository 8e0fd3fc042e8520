/*
 * Classifies a regular-expression string as blank, uncompilable or usable, and reports the first
 * two cases to AddressMetrics under the given address flow; reportPatternError treats a null from
 * findPatternError as no error.
 */
package com.renmero.mobile.android.lib.address.metrics;

import com.renmero.mobile.android.lib.address.domain.AddressFlow;

import java.util.regex.PatternSyntaxException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class RegexValidator {
    public static final AddressMetrics.Reason findPatternError(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "<this>");
        // Whitespace-only strings such as "  " count as blank and return EMPTY without being
        // compiled.
        if (StringsKt.isBlank(pattern)) {
            return AddressMetrics.Reason.EMPTY;
        }
        try {
            // Compiling the pattern is the validity check.
            new Regex(pattern);
            return null;
        } catch (PatternSyntaxException e) {
            // Only PatternSyntaxException is caught; any other exception propagates to the caller.
            return AddressMetrics.Reason.INVALID_PATTERN;
        }
    }

    public static final void reportPatternError(String pattern, AddressFlow flow) {
        Intrinsics.checkNotNullParameter(pattern, "<this>");
        Intrinsics.checkNotNullParameter(flow, "flow");
        AddressMetrics.Reason errorReason = findPatternError(pattern);
        if (errorReason != null) {
            AddressMetrics.INSTANCE.report(flow, errorReason);
        }
    }
}
