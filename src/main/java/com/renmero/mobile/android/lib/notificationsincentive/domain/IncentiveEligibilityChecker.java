/*
 * Declares a yes-or-no check on one IncentiveEligibilityInput.
 */
package com.renmero.mobile.android.lib.notificationsincentive.domain;

public interface IncentiveEligibilityChecker {

	boolean isEligible(IncentiveEligibilityInput incentiveEligibilityInput);
}
