/*
 * Draws a fixed-size placeholder for a badge: the caller's modifier, or r.M0 when omitted, gets
 * skeleton styling, then skeletonWidth and skeletonHeight, and goes to
 * androidx.compose.foundation.layout.t.b with no content. A lambda registered after composition
 * re-enters through updateSaltBadgeSkeleton.
 */
package com.renmero.mobile.android.salt.components.badge;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.components.skeleton.SkeletonModifierKt;

import kotlin.Unit;

public abstract class SaltBadgeSkeleton {

	public static Unit updateSaltBadgeSkeleton(r modifier, int $changed, int $default, androidx.compose.runtime.r composer, int force) {
		SaltBadgeSkeleton(modifier, composer, w3.a($changed | 1), $default);
		return Unit.INSTANCE;
	}

	public static final void SaltBadgeSkeleton(r modifier, androidx.compose.runtime.r composer, int $changed, int $default) {
		int dirty = $changed;
		composer = composer.h(-1694598064);
		if (($default & 1) != 0) {
			dirty |= 6;
		} else if (($changed & 6) == 0) {
			dirty |= composer.W(modifier) ? 4 : 2;
		}
		// Only modifier has a slot (mask 6); with that slot at its lower value 2 and bit 0 clear,
		// the first argument to composer.r is false.
		if (composer.r((dirty & 3) != 2, dirty & 1)) {
			if (($default & 1) != 0) {
				modifier = r.M0;
			}
			if (t.j()) {
				t.m(-1694598064, dirty, -1, "com.renmero.mobile.android.salt.components.badge.SaltBadgeSkeleton (SaltBadgeSkeleton.kt:28)");
			}
			// skeleton is applied before the two size calls, and dirty & 14 forwards the modifier
			// slot to it.
			androidx.compose.foundation.layout.t.b(a4.i(a4.v(SkeletonModifierKt.skeleton(modifier, composer, dirty & 14), skeletonWidth), skeletonHeight), composer, 0);
			if (t.j()) {
				t.l();
			}
		} else {
			composer.N();
		}
		s4 scope = composer.l();
		if (scope != null) {
			r finalModifier = modifier;
			scope.a((nextComposer, force) -> updateSaltBadgeSkeleton(finalModifier, $changed, $default, nextComposer, force));
		}
	}

	/**
	 * Placeholder width, 30.0f through h.g, fixed regardless of any badge text.
	 */
	public static final float skeletonWidth = h.g(30.0f);

	/**
	 * Placeholder height, 20.0f through h.g.
	 */
	public static final float skeletonHeight = h.g(20.0f);
}
