/*
 * Tests whether a restricted visibility value is exactly BLURRED_FOP.
 */
package com.renmero.mobile.android.core.common.domain.model;

public abstract class VisibilityChecks {
    public static final boolean isBlurredFop(RestrictedVisibility restrictedVisibility) {
        return restrictedVisibility == RestrictedVisibility.BLURRED_FOP;
    }
}
