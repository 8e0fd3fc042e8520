/*
 * Renders a numeric badge. SaltQuantityBadge takes the absolute quantity, picks background and
 * content colors from a QuantityBadgeStyle and passes them with the g.f() shape and a content
 * lambda to tc.b. That lambda calls QuantityBadgeContent, which lays out padded text showing the
 * number or, above 999, a capped resource label, while setSemanticsText always receives the full
 * number. Color lookup follows SaltBadge: Secondary has its own content color and other styles
 * take a contrast color from their background.
 */
package com.renmero.mobile.android.salt.components.badge;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.shape.g;
import androidx.compose.material3.sd;
import androidx.compose.material3.tc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.salt.SaltStyleIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.utils.ContrastColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SaltQuantityBadge {

	public static Unit updateSaltQuantityBadge(int quantity, QuantityBadgeStyle style, r modifier, int $changed, int $default, androidx.compose.runtime.r composer, int force) {
		SaltQuantityBadge(quantity, style, modifier, composer, w3.a($changed | 1), $default);
		return Unit.INSTANCE;
	}

	/**
	 * Receives quantityAbs, already non-negative, from SaltQuantityBadge's content lambda; with
	 * mask 3, its first composer.r argument is false only when $changed & 3 equals 2.
	 */
	public static Unit QuantityBadgeContent(int quantityAbs, androidx.compose.runtime.r composer, int $changed) {
		String displayedText;
		if (composer.r(($changed & 3) != 2, $changed & 1)) {
			if (t.j()) {
				t.m(1954866322, $changed, -1, "com.renmero.mobile.android.salt.components.badge.SaltQuantityBadge.<anonymous> (SaltQuantityBadge.kt:55)");
			}
			r.a modifierCompanion = r.M0;
			SaltTheme theme = SaltTheme.INSTANCE;
			// Padding reuses SaltBadge's badgeHorizontal and badgeVertical spacing, and the child
			// is placed with the alignment from c.a_5.e().
			r boxModifier = e3.n(modifierCompanion, theme.getSpacing(composer, 6).getBadgeHorizontal(), theme.getSpacing(composer, 6).getBadgeVertical());
			z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.e(), false);
			int hashCode = Long.hashCode(m.b(composer, 0));
			f0 compositionLocalMap = composer.t();
			r composedModifier = androidx.compose.ui.m.h(composer, boxModifier);
			androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
			Function0 factory = nodeCompanion.k();
			if (composer.k() == null) m.d();
			composer.J();
			if (composer.f()) {
				composer.M(factory);
			} else {
				composer.u();
			}
			androidx.compose.runtime.r updater = b6.c(composer);
			b6.g(updater, measurePolicy, nodeCompanion.m());
			b6.g(updater, compositionLocalMap, nodeCompanion.o());
			b6.g(updater, hashCode, nodeCompanion.l());
			b6.f(updater, nodeCompanion.j());
			b6.g(updater, composedModifier, nodeCompanion.n());
			z boxScope = z.a;
			// String.valueOf(quantityAbs) is stored in the composer and reused on later passes; it
			// is rebuilt only when composer.c(quantityAbs) returns true or the stored object
			// equals the marker from r.a_5.a().
			boolean quantityChanged = composer.c(quantityAbs);
			Object cachedText = composer.E();
			if (quantityChanged || cachedText == androidx.compose.runtime.r.a_5.a()) {
				Object newText = String.valueOf(quantityAbs);
				composer.v(newText);
				cachedText = newText;
			}
			String fullBadgeText = (String) cachedText;
			// Quantities above 999 are shown with a capped label
			if (quantityAbs > 999) {
				// For 1500, the label comes from SaltStyleIds.styleRes formatted with 999 instead
				// of "1500"; exactly 999 takes the else branch and shows "999".
				composer.X(-1895956124);
				String capedText = androidx.compose.ui.res.h.d(SaltStyleIds.styleRes, new Object[]{999}, composer, 0);
				composer.R();
				displayedText = capedText;
			} else {
				composer.X(-1895850786);
				composer.R();
				displayedText = fullBadgeText;
			}
			String finalBadgeText = displayedText;
			// Semantics always carry fullBadgeText, so with 1500 the visible label is the capped
			// one while f1.g0 receives "1500"; the lambda is cached the same way and rebuilt when
			// fullBadgeText changes.
			Function1<j1, Unit> function1 = (semantics) -> setSemanticsText(fullBadgeText, semantics);
			boolean textChanged = composer.W(fullBadgeText);
			Object cachedSemantics = composer.E();
			if (textChanged || cachedSemantics == androidx.compose.runtime.r.a_5.a()) {
				cachedSemantics = function1;
				composer.v(function1);
			}
			r badgeTextModifier = a0.d(modifierCompanion, false, (Function1) cachedSemantics, 1, null);
			int textAlign = androidx.compose.ui.text.style.j.b.a();
			androidx.compose.ui.text.TextStyle style = androidx.compose.ui.text.j4.real(theme.getTypography(composer, 6).getQuantityBadge());
			// Passes 1 where SaltBadge passes maxLines, and aligns with j.b.a() rather than the
			// j.b.f() SaltBadge uses.
			sd.h(finalBadgeText, badgeTextModifier, 0L, null, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j.h(textAlign), 0L, 0, false, 1, 0, null, style, composer, 0, 24576, 113660);
			composer.x();
			if (t.j()) {
				t.l();
			}
		} else {
			composer.N();
		}
		return Unit.INSTANCE;
	}

	public static final void SaltQuantityBadge(int quantity, QuantityBadgeStyle style, r modifier, androidx.compose.runtime.r composer, int $changed, int $default) {
		int dirty = $changed;
		composer = composer.h(845744205);
		if (($changed & 6) == 0) {
			dirty |= composer.c(quantity) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			dirty |= composer.c(style.ordinal()) ? 32 : 16;
		}
		if (($default & 4) != 0) {
			dirty |= 384;
		} else if (($changed & 384) == 0) {
			dirty |= composer.W(modifier) ? 256 : 128;
		}
		// Three slots: quantity (6), style (48) and modifier (384); mask 147 covers their low bits
		// plus bit 0, and 146 is every slot at its lower value.
		if (composer.r((dirty & 147) != 146, dirty & 1)) {
			if (($default & 4) != 0) {
				modifier = r.M0;
			}
			if (t.j()) {
				t.m(845744205, dirty, -1, "com.renmero.mobile.android.salt.components.badge.SaltQuantityBadge (SaltQuantityBadge.kt:45)");
			}
			// Negative quantities show their magnitude, e.g. -5 shows "5";
			// Math.abs(Integer.MIN_VALUE) stays negative, so that one value skips the over-999
			// branch and shows as its own decimal string.
			int quantityAbs = Math.abs(quantity);
			// The caller's modifier is followed by two 20.0f dimension calls, a4.x then a4.k,
			// before tc.b receives it.
			r m = a4.k(a4.x(modifier, androidx.compose.ui.unit.h.g(20.0f), 0.0f, 2, null), androidx.compose.ui.unit.h.g(20.0f), 0.0f, 2, null);
			long backgroundColor = getBackgroundColor(style, composer, dirty >> 3 & 14);
			long contentColor = getContentColor(style, composer, dirty >> 3 & 14);
			// The content lambda captures quantityAbs rather than quantity, so
			// QuantityBadgeContent never sees a sign; its key 1954866322 matches the key
			// QuantityBadgeContent traces with.
			Function2 content = p.d(1954866322, true, (Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer, nextChanged) -> QuantityBadgeContent(quantityAbs, nextComposer, nextChanged), composer, 54);
			tc.b(m, g.f(), backgroundColor, contentColor, 0.0f, 0.0f, null, content, composer, 12582912, 112);
			if (t.j()) {
				t.l();
			}
		} else {
			composer.N();
		}
		s4 scope = composer.l();
		if (scope != null) {
			r finalModifier = modifier;
			// finalModifier carries the possibly defaulted modifier into the lambda that calls
			// updateSaltQuantityBadge.
			scope.a((nextComposer, force) -> updateSaltQuantityBadge(quantity, style, finalModifier, $changed, $default, nextComposer, force));
		}
	}

	/**
	 * Called from the cached semantics lambda with the uncapped text; returns Unit to fit
	 * Function1.
	 */
	public static final Unit setSemanticsText(String fullBadgeText, j1 semantics) {
		f1.g0(semantics, fullBadgeText);
		return Unit.INSTANCE;
	}

	/**
	 * Returns the background color for this SaltQuantityBadge given [style], updated on each recomposition.
	 *
	 * @param style Used for what color will be applied.
	 * @return Background color for this SaltQuantityBadge.
	 */
	public static final long getBackgroundColor(QuantityBadgeStyle style, androidx.compose.runtime.r composer, int $changed) {
		// Only Secondary, Promotion and Action are mapped, and Action reads getQuantityAction
		// rather than the getAction SaltBadge uses; any other value calls si.a() and returns 0L
		// before t.l().
		long backgroundColor;
		if (t.j()) {
			t.m(102834601, $changed, -1, "com.renmero.mobile.android.salt.components.badge.<get-backgroundColor> (SaltQuantityBadge.kt:85)");
		}
		switch (style) {
			case Secondary:
				composer.X(39806770);
				backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getSecondary();
				composer.R();
				break;
			case Promotion:
				composer.X(39811157);
				backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getPromotion();
				composer.R();
				break;
			case Action:
				composer.X(39808914);
				backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getQuantityAction();
				composer.R();
				break;
			default:
				composer.X(39804622);
				composer.R();
				si.a();
				return 0L;
		}
		if (t.j()) {
			t.l();
			return backgroundColor;
		}
		return backgroundColor;
	}

	/**
	 * Returns the content color for this SaltQuantityBadge given [style], updated on each recomposition.
	 *
	 * @param style Used for what color will be applied.
	 * @return Content color for this SaltQuantityBadge.
	 */
	public static final long getContentColor(QuantityBadgeStyle style, androidx.compose.runtime.r composer, int $changed) {
		// Secondary uses onSecondary; other styles take contrastTextColor of their
		// getBackgroundColor result, passing the style slot on through $changed & 14.
		long contentColor;
		if (t.j()) {
			t.m(-651896089, $changed, -1, "com.renmero.mobile.android.salt.components.badge.<get-contentColor> (SaltQuantityBadge.kt:92)");
		}
		switch (style) {
			case Secondary:
				composer.X(593086712);
				contentColor = SaltTheme.INSTANCE.getColors(composer, 6).getOnSecondary();
				composer.R();
				break;
			default:
				composer.X(593088314);
				contentColor = ContrastColor.contrastTextColor(getBackgroundColor(style, composer, $changed & 14), composer, 0);
				composer.R();
				break;
		}
		if (t.j()) {
			t.l();
			return contentColor;
		}
		return contentColor;
	}
}
