/*
 * Reports the feature as enabled; isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui;

public abstract class FopConfigToolFeatureFlags {

	public static boolean isEnabled() {
		return true;
	}
}
