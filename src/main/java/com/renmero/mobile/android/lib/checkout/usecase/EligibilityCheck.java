/*
 * Boolean predicate that decides eligibility from a single string value.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

public interface EligibilityCheck {
	boolean isEligible(String value);
}
