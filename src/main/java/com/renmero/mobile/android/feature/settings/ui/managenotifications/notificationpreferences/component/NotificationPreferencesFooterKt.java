/*
 * Renders a section footer: the footer's plain text in the theme's body typography, then its HTML
 * text through SettingsHtmlText, inside a layout node whose measure policy is built with the
 * theme's item spacing. It builds a dirty bitmask from changed, defaults and the W and G checks.
 * It draws only when that mask passes the r test, and it registers a restart lambda that goes
 * through restartNotificationPreferencesFooter.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.feature.settings.ui.component.SettingsHtmlTextKt;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NotificationPreferencesFooterKt {

	/**
	 * Forwards the original changed and defaults, so the re-run treats a defaulted modifier the
	 * same way.
	 */
	public static Unit restartNotificationPreferencesFooter(r modifier, NotificationPreferencesSection.Footer footer,
			int changed, int defaults, androidx.compose.runtime.r composer, int force) {
		NotificationPreferencesFooter(modifier, footer, composer, w3.a(changed | 1), defaults);
		return Unit.INSTANCE;
	}
	
	public static final void NotificationPreferencesFooter(r modifier, NotificationPreferencesSection.Footer footer, androidx.compose.runtime.r composer, final int changed, final int defaults) {
		int dirty;
		// Throws NullPointerException at once on a null footer.
		footer.getClass();
		androidx.compose.runtime.r groupComposer = composer.h(-1018194344);
		int modifierDefault = defaults & 1;
		if (modifierDefault != 0) {
			dirty = changed | 6;
		} else if ((changed & 6) == 0) {
			dirty = changed | (groupComposer.W(modifier) ? 4 : 2);
		} else {
			dirty = changed;
		}
		if ((changed & 48) == 0) {
			dirty |= groupComposer.G(footer) ? 32 : 16;
		}
		r currentModifier = modifier;
		// 19 is bit 0 plus the low bits of the modifier and footer slots. Only a dirty value that
		// reads 18 in those bits, such as when W and G both returned false and bit 0 is clear,
		// reaches N().
		if (groupComposer.r((dirty & 19) != 18, dirty & 1)) {
			if (modifierDefault != 0) {
				currentModifier = r.M0;
			}
			if (t.j()) {
				t.m(-1018194344, dirty, -1,
						"com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component.NotificationPreferencesFooter (NotificationPreferencesFooter.kt:18)");
			}
			androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
			SaltTheme saltTheme = SaltTheme.INSTANCE;
			z0 measurePolicy = g0.a(arrangement.r(saltTheme.getSpacing(groupComposer, 6).getItemSpacing()), c.a_5.k(), groupComposer, 0);
			// Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)).
			int compositeKeyHash = Long.hashCode(m.b(groupComposer, 0));
			f0 localMap = groupComposer.t();
			r materializedModifier = androidx.compose.ui.m.h(groupComposer, currentModifier);
			androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
			Function0 constructor = nodeFactory.k();
			if (groupComposer.k() == null) {
				m.d();
			}
			groupComposer.J();
			// The constructor from nodeFactory is passed to M only on the f() branch, and u() is
			// called otherwise. The b6 calls after this write the measure policy, locals, key hash
			// and modifier through nodeFactory's setters.
			if (groupComposer.f()) {
				groupComposer.M(constructor);
			} else {
				groupComposer.u();
			}
			androidx.compose.runtime.r nodeComposer = b6.c(groupComposer);
			b6.g(nodeComposer, measurePolicy, nodeFactory.m());
			b6.g(nodeComposer, localMap, nodeFactory.o());
			b6.g(nodeComposer, compositeKeyHash, nodeFactory.l());
			b6.f(nodeComposer, nodeFactory.j());
			b6.g(nodeComposer, materializedModifier, nodeFactory.n());
			k0 columnScope = k0.a_5;
			// Flags 131070 set bits 1 to 16, one for each placeholder between the text and the
			// body style.
			sd.h(footer
					 .getText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,0, false, 0, 0, null, saltTheme
					 .getTypography(groupComposer, 6).getBody(), groupComposer, 0, 0, 131070
					 );
			// Defaults 1 marks the null first argument as defaulted; the HTML text is passed as
			// given.
			SettingsHtmlTextKt.SettingsHtmlText(null, footer
					 .getHtmlText(), groupComposer, 0, 1);
			groupComposer.x();
			if (t.j()) {
				t.l();
			}
		} else {
			groupComposer.N();
		}
		s4 scope = groupComposer.l();
		if (scope != null) {
			r capturedModifier = currentModifier;
			scope.a(
					(nextComposer, force) -> restartNotificationPreferencesFooter(
							capturedModifier, footer,
							changed, defaults, nextComposer, force
					)
			);
		}
	}
}
