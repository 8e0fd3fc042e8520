/*
 * Has no state: isEnabled returns true on every call.
 */
package com.renmero.mobile.android.feature.recipes.ui.allcollections;

public abstract class AlwaysEnabled {
	public static boolean isEnabled() {
		return true;
	}
}
