/*
 * Renders the preferences call-to-action as a primary SaltButton. It folds the caller's change
 * flags and per-argument checks into a dirty bitmask. It draws the button when that mask passes
 * the test in the r call and otherwise takes the N() branch. Last, it hands the scope from l() a
 * restart lambda that re-enters through restartNotificationPreferencesCtaButton.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NotificationPreferencesCtaButtonKt {

	/**
	 * Re-enters with the original changed and defaults, setting bit 0 of changed before it goes
	 * through w3.a.
	 */
	public static Unit restartNotificationPreferencesCtaButton(r modifier, String text, boolean enabled,
			Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
		NotificationPreferencesCtaButton(modifier, text, enabled, onClick, composer, w3.a(changed | 1), defaults);
		return Unit.INSTANCE;
	}
	
	public static final void NotificationPreferencesCtaButton(r modifier, String text,
			final boolean enabled, final Function0 onClick, androidx.compose.runtime.r composer, final int changed, final int defaults) {
		int dirty;
		// getClass on each required argument throws NullPointerException at once if a null was
		// passed.
		text.getClass();
		onClick.getClass();
		androidx.compose.runtime.r groupComposer = composer.h(-2057852910);
		// Bit 0 of defaults marks the modifier as defaulted and bit 2 marks the enabled flag. A
		// defaulted slot is filled whole with 6 or 384, so no comparison runs for it.
		int modifierDefault = defaults & 1;
		if (modifierDefault != 0) {
			dirty = changed | 6;
		} else if ((changed & 6) == 0) {
			dirty = (groupComposer.W(modifier) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 48) == 0) {
			dirty |= groupComposer.W(text) ? 32 : 16;
		}
		int enabledDefault = defaults & 4;
		if (enabledDefault != 0) {
			dirty |= 384;
		} else if ((changed & 384) == 0) {
			dirty |= groupComposer.a(enabled) ? 256 : 128;
		}
		if ((changed & 3072) == 0) {
			dirty |= groupComposer.G(onClick) ? 2048 : 1024;
		}
		r currentModifier = modifier;
		// A defaulted enabled flag means false
		boolean currentEnabled = false;
		// 1171 covers bit 0 plus the low bit of each argument slot. The test fails only when every
		// slot holds 2, 16, 128 or 1024 (the values set when W, a or G returned false) and bit 0
		// is clear, as in dirty 1170.
		if (groupComposer.r((dirty & 1171) != 1170, dirty & 1)) {
			if (modifierDefault != 0) {
				currentModifier = r.M0;
			}
			if (enabledDefault == 0) {
				currentEnabled = enabled;
			}
			if (t.j()) {
				t.m(-2057852910, dirty, -1,
						"com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component.NotificationPreferencesCtaButton (NotificationPreferencesCtaButton.kt:18)");
			}
			// Flags for SaltButton: dirty >> 6 & 112 moves onClick's slot to the second argument,
			// << 6 & 7168 moves text to the fourth, << 15 & 29360128 moves enabled to the eighth,
			// and 6 fills the constant style slot. Defaults 1904 sets bits 4-6 and 8-10, the
			// positions of the null and false placeholders.
			SaltButtonKt
					 .SaltButton(ButtonStyle2.Primary, onClick, a4
					 .h(currentModifier, 0.0F, 1, null), text, null, null,
							null, currentEnabled, false, null, null, groupComposer, (dirty
									 >> 6 & 112 | 6) | (dirty << 6 & 7168) | (dirty << 15 & 29360128), 0, 1904
					 );
			if (t.j()) {
				t.l();
			}
		} else {
			groupComposer.N();
			// On the skip path, the restart lambda captures the raw enabled argument rather than
			// the default.
			currentEnabled = enabled;
		}
		
		s4 scope = groupComposer.l();
		if (scope != null) {
			r capturedModifier = currentModifier;
			boolean capturedEnabled = currentEnabled;
			scope.a(
					(nextComposer, force) -> restartNotificationPreferencesCtaButton(
							capturedModifier, text, capturedEnabled, onClick,
							changed, defaults, nextComposer, force
					)
			);
		}
	}
}
