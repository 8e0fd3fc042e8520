/*
 * Holds one shared composable lambda that draws FopConfigToolScreen with its first argument left
 * to the default (null, defaults mask 1).
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FopConfigToolComposableSingletons {
	public final static FopConfigToolComposableSingletons instance = new FopConfigToolComposableSingletons();
	/**
	 * Built once when the class loads; getInstance returns this lambda, not the instance object.
	 */
	public static Function2 INSTANCE = p.b(35107014, false,
			(Function2) (composer, changed) -> INSTANCE$lambda$0((r) composer, (Integer) changed));

	public static Unit INSTANCE$lambda$0(r composer, int changed) {
		// r receives false only when changed & 3 equals 2; in every other case the screen is drawn
		// inside the trace calls.
		if (composer.r((changed & 3) != 2, changed & 1)) {
			if (t.j()) {
				t.m(35107014, changed, -1, "com.renmero.mobile.android.feature.product.fopconfigtool.ui.ComposableSingletons$FopConfigToolBottomSheetFragmentKt.lambda$35107014.<anonymous> (FopConfigToolBottomSheetFragment.kt:23)");
			}
			FopConfigToolScreenKt.FopConfigToolScreen(null, composer, 0, 1);
			if (t.j()) {
				t.l();
			}
		} else {
			composer.N();
		}
		return Unit.INSTANCE;
	}

	public final Function2 getInstance() {
		return INSTANCE;
	}
}
