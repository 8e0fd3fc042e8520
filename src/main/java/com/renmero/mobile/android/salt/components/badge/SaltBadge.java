/*
 * Renders a text badge whose colors come from a BadgeStyle. SaltBadge builds a row from the
 * caller's modifier, the style's background color, the theme's badge shape and padding, an
 * optional icon and the text. getBackgroundColor and getContentColor map the style to theme
 * colors, and getContentColor defers to getBackgroundColor for every style except Secondary. After
 * composing, SaltBadge registers a lambda that calls updateSaltBadge, which re-enters SaltBadge
 * with the same arguments and bit 1 set in $changed.
 */
package com.renmero.mobile.android.salt.components.badge;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.shape.f;
import androidx.compose.material3.n6;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import app.core.si;

import com.renmero.mobile.android.salt.components.text.CompactText;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.utils.ContrastColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SaltBadge {

	/**
	 * Re-entry point for the lambda registered at the end of SaltBadge: it ignores force, ORs 1
	 * into $changed before passing it through w3.a, and returns Unit so it fits the lambda's
	 * result type.
	 */
	public static Unit updateSaltBadge(String text, BadgeStyle style, r modifier, androidx.compose.ui.graphics.painter.d icon, boolean isSingleLineText, int $changed, int $default, androidx.compose.runtime.r composer, int force) {
		SaltBadge(text, style, modifier, icon, isSingleLineText, composer, w3.a($changed | 1), $default);
		return Unit.INSTANCE;
	}

	public static final void SaltBadge(String text, BadgeStyle style, r modifier, androidx.compose.ui.graphics.painter.d icon, boolean isSingleLineText, androidx.compose.runtime.r composer, int $changed, int $default) {
		// dirty holds a three-bit slot per parameter: 6 for text, 48 for style, 384 for modifier,
		// 3072 for icon and 24576 for isSingleLineText. Each slot gets its higher value (4, 32,
		// 256, 2048, 16384) when the composer query on the argument returns true, its lower value
		// otherwise, and the full slot when $default marks the parameter as omitted.
		int dirty = $changed;
		composer = composer.h(-1008789485);
		if (($changed & 6) == 0) {
			dirty |= composer.W(text) ? 4 : 2;
		}
		if (($changed & 48) == 0) {
			// style is compared by its ordinal, so only the enum constant matters here.
			dirty |= composer.c(style.ordinal()) ? 32 : 16;
		}
		if (($default & 4) != 0) {
			dirty |= 384;
		} else if (($changed & 384) == 0) {
			dirty |= composer.W(modifier) ? 256 : 128;
		}
		if (($default & 8) != 0) {
			dirty |= 3072;
		} else if (($changed & 3072) == 0) {
			// Bit 4096 of $changed selects composer.G instead of composer.W for the icon.
			dirty |= (($changed & 4096) == 0 ? composer.W(icon) : composer.G(icon)) ? 2048 : 1024;
		}
		if (($default & 16) != 0) {
			dirty |= 24576;
		} else if (($changed & 24576) == 0) {
			dirty |= composer.a(isSingleLineText) ? 16384 : 8192;
		}
		// Mask 9363 covers bit 0 plus the low bit of each slot, and 9362 is every slot at its
		// lower value with bit 0 clear, so only then is the first argument to composer.r false;
		// for example, a text slot of 4 instead of 2 gives 9360 and makes it true.
		if (composer.r((dirty & 9363) != 9362, dirty & 1)) {
			// Defaults are filled in only after the check, so the full slot marks from $default
			// stay in dirty: modifier becomes r.M0, icon null, and isSingleLineText false, which
			// allows up to two lines.
			if (($default & 4) != 0) {
				modifier = r.M0;
			}
			if (($default & 8) != 0) {
				icon = null;
			}
			if (($default & 16) != 0) {
				isSingleLineText = false;
			}
			if (t.j()) {
				t.m(-1008789485, dirty, -1, "com.renmero.mobile.android.salt.components.badge.SaltBadge (SaltBadge.kt:46)");
			}
			SaltTheme theme = SaltTheme.INSTANCE;
			f shape = f.of(theme.getShapes(composer, 6).getBadge());
			// The caller's modifier is first extended with the style background and the theme's
			// badge shape, then passed to e3.n with the badgeHorizontal and badgeVertical spacing;
			// dirty >> 3 & 14 moves the style slot into the first-argument position.
			r rowModifier = e3.n(androidx.compose.foundation.j.c(modifier, getBackgroundColor(style, composer, dirty >> 3 & 14), shape), theme.getSpacing(composer, 6).getBadgeHorizontal(), theme.getSpacing(composer, 6).getBadgeVertical());
			c.c_2 centerVertically = c.a_5.i();
			// The same badgeHorizontal value also goes into the arrangement given to t3.b,
			// together with the centerVertically alignment.
			z0 measurePolicy = t3.b(k.a.r(theme.getSpacing(composer, 6).getBadgeHorizontal()), centerVertically, composer, 48);
			int hashCode = Long.hashCode(m.b(composer, 0));
			f0 compositionLocalMap = composer.t();
			r composedModifier = androidx.compose.ui.m.h(composer, rowModifier);
			androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
			Function0 factory = nodeCompanion.k();
			if (composer.k() == null) m.d();
			composer.J();
			if (composer.f()) {
				composer.M(factory);
			} else {
				composer.u();
			}
			// The updater writes the measure policy, composition-local map, hash code and composed
			// modifier onto the node through the nodeCompanion setters, with b6.f between the hash
			// code and the modifier.
			androidx.compose.runtime.r updater = b6.c(composer);
			b6.g(updater, measurePolicy, nodeCompanion.m());
			b6.g(updater, compositionLocalMap, nodeCompanion.o());
			b6.g(updater, hashCode, nodeCompanion.l());
			b6.f(updater, nodeCompanion.j());
			b6.g(updater, composedModifier, nodeCompanion.n());
			x3 rowScope = x3.a_5;
			// With an icon, n6.d receives it with no description, a 16.0f dimension modifier and
			// the style's content color, ahead of the text; dirty >> 9 & 14 moves the icon slot
			// into the first-argument position. Without one, only a separately keyed X/R pair
			// runs.
			if (icon != null) {
				composer.X(944739147);
				n6.d(icon, null, a4.q(r.M0, androidx.compose.ui.unit.h.g(16.0f)), getContentColor(style, composer, dirty >> 3 & 14), composer, (dirty >> 9 & 14) | (androidx.compose.ui.graphics.painter.d.g_3 | 432), 0);
				composer.R();
			} else {
				composer.X(944933579);
				composer.R();
			}
			// isSingleLineText true gives maxLines 1; false, also the default, gives 2.
			int maxLines = isSingleLineText ? 1 : 2;
			j4 style2 = theme.getTypography(composer, 6).getBadge();
			int textAlign = androidx.compose.ui.text.style.j.b.f();
			long contentColor = getContentColor(style, composer, dirty >> 3 & 14);
			int overflow = v.a.b();
			// dirty & 14 forwards the text parameter's slot as the first-argument bits.
			CompactText.CompactTextImpl(text, null, null, contentColor, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j.h(textAlign), 0L, overflow, false, maxLines, 0, style2, null, 0.0f, composer, dirty & 14, 384, 437238);
			composer.x();
			if (t.j()) {
				t.l();
			}
		} else {
			composer.N();
		}
		// When the returned scope is not null, it stores a lambda calling updateSaltBadge.
		// finalModifier, finalIcon and finalIsSingleLineText copy the possibly defaulted values
		// because a Java lambda can only capture effectively final locals; $changed and $default
		// are passed on unchanged.
		s4 scope = composer.l();
		if (scope != null) {
			r finalModifier = modifier;
			androidx.compose.ui.graphics.painter.d finalIcon = icon;
			boolean finalIsSingleLineText = isSingleLineText;
			scope.a((nextComposer, force) -> updateSaltBadge(text, style, finalModifier, finalIcon, finalIsSingleLineText, $changed, $default, nextComposer, force));
		}
	}

	/**
	 * Returns the background color for this SaltBadge given [style], updated on each recomposition.
	 *
	 * @param style Used for what color will be applied.
	 * @return Background color for this SaltBadge.
	 */
	public static final long getBackgroundColor(BadgeStyle style, androidx.compose.runtime.r composer, int $changed) {
		// Each listed style reads one theme color inside its own keyed X/R pair; any other value
		// closes its pair, calls si.a() and returns 0L without reaching the closing t.l() call.
		long backgroundColor;
		if (t.j()) {
			t.m(-1300515191, $changed, -1, "com.renmero.mobile.android.salt.components.badge.<get-backgroundColor> (SaltBadge.kt:83)");
		}
		switch (style) {
			case Primary:
				composer.X(40387283);
				backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getPrimary();
				composer.R();
				break;
			case Secondary:
				composer.X(40389298);
				backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getSecondary();
				composer.R();
				break;
			case Promotion:
				composer.X(40391285);
				backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getPromotion();
				composer.R();
				break;
			case Action:
				composer.X(40393266);
				backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getAction();
				composer.R();
				break;
			case TertiaryContrast:
				composer.X(40395476);
				backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getTertiaryContrast();
				composer.R();
				break;
			default:
				composer.X(40385562);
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
	 * Returns the content color for this SaltBadge given [style], updated on each recomposition.
	 *
	 * @param style Used for what color will be applied.
	 * @return Content color for this SaltBadge.
	 */
	public static final long getContentColor(BadgeStyle style, androidx.compose.runtime.r composer, int $changed) {
		// Secondary uses the theme's onSecondary color; every other style takes contrastTextColor
		// of getBackgroundColor for the same style, e.g. Primary gets the contrast of the primary
		// color, so a style getBackgroundColor does not list also reaches si.a() through here.
		long contentColor;
		if (t.j()) {
			t.m(-1412984313, $changed, -1, "com.renmero.mobile.android.salt.components.badge.<get-contentColor> (SaltBadge.kt:92)");
		}
		switch (style) {
			case Secondary:
				composer.X(-668256488);
				contentColor = SaltTheme.INSTANCE.getColors(composer, 6).getOnSecondary();
				composer.R();
				break;
			default:
				composer.X(-668254886);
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
