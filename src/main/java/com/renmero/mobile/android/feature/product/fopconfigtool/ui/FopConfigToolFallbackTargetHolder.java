/*
 * Static, non-final class name string; any code can reassign it.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui;

public abstract class FopConfigToolFallbackTargetHolder {
	public static String fallbackTargetClassName = "com.renmero.mobile.android.feature.product.fopconfigtool.ui.k1";
}
