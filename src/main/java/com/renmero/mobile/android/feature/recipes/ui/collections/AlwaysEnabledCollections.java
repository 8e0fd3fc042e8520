/*
 * Has no state: isEnabled returns true on every call.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections;

public abstract class AlwaysEnabledCollections {
	public static boolean isEnabled() {
		return true;
	}
}
