/*
 * Reports a feature as enabled: isEnabled takes no input and returns true.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel;

public abstract class FeatureGate {
	public static boolean isEnabled() {
		return true;
	}
}
