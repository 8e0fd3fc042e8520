/*
 * Declares one yes-or-no eligibility check for the pharmacy badge.
 */
package com.renmero.mobile.android.core.common.ui.pharmacybadge;

public interface PharmacyBadgeChecker {

    boolean isEligible();
}
