/*
 * Static, non-final class name string that any code can reassign.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui;

public abstract class FopConfigToolTargetHolder {
	public static String targetClassName = "com.renmero.mobile.android.feature.product.fopconfigtool.ui.k1";
}
