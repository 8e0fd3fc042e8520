/*
 * Answers whether a keyed feature is enabled, given a boolean flag as input.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

public interface FeatureCheck {

	boolean isFeatureEnabled(String key, boolean featureFlag );
}
