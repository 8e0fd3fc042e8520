package com.renmero.mobile.android.core.common.agerestriction;

/**
 * A single yes-or-no check; callers get no reason for the restriction.
 */
public interface AgeRestrictionChecker {
    /**
     * Returns whether age restriction applies.
     *
     * @return true if restricted
     */
    boolean isRestricted();
}
