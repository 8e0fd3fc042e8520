package com.renmero.mobile.android.lib.notificationsincentive.domain;

/**
 * Who the notifications incentive would be shown to: a user who has just logged in, or a visitor
 * at launch.
 */
public enum IncentiveEligibilityInput {
	LOGIN,
	VISITOR
}
