/*
 * Shows HTML-formatted text, parsed by SpannedTextConverter.parseHtmlWithDefaults, through sd.i
 * with SaltTheme's body text style. SettingsHtmlText builds a dirty mask from $changed, $default
 * and its two arguments. It applies the modifier default only inside the branch that runs the
 * body. It then wraps the modifier with a0.c and a no-op properties lambda that is kept across
 * runs, and registers restartSettingsHtmlText to rerun with the same modifier, text and masks.
 */
package com.renmero.mobile.android.feature.settings.ui.component;

import androidx.compose.material3.sd;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SettingsHtmlTextKt {
    // Called by the recompose scope to run the composable again
    public static Unit restartSettingsHtmlText(r modifier, String text, int $changed, int $default, androidx.compose.runtime.r composer, int flags) {
        SettingsHtmlText(modifier, text, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void SettingsHtmlText(r modifier, final String text, androidx.compose.runtime.r composer, final int $changed, final int $default) {
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(-862109470);
        // Bit 1 of $default marks the modifier as omitted; $dirty then gets 6 and W is not
        // consulted for it.
        int modifierDefault = $default & 1;
        r modifier2;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.W(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        // The text adds 32 when W(text) is true, else 16; e.g. $changed 0, modifier omitted and
        // W(text) true give $dirty = 6 | 32 = 38.
        if (($changed & 48) == 0) {
            $dirty |= $composer.W(text) ? 32 : 16;
        }
        // For $dirty 38, 38 & 19 = 2, which is not 18, so r gets true; r gets false only when
        // those masked bits equal 18.
        if ($composer.r((($dirty & 19) != 18), $dirty & 1)) {
            // The fallback to r.M0 happens only after r allowed the body, so the restart lambda
            // captures M0 in that case and the caller's modifier otherwise.
            if (modifierDefault != 0) {
                modifier2 = r.M0;
            }
            if (t.j()) {
                t.m(-862109470, $dirty, -1, "com.renmero.mobile.android.feature.settings.ui.component.SettingsHtmlText (SettingsHtmlText.kt:15)");
            }
            // The lambda is created and handed to v only when E() yields the value of r.a_5.a();
            // on later runs the object returned by E() is reused.
            Object rememberedValue = $composer.E();
            if (rememberedValue == androidx.compose.runtime.r.a_5.a()) {
                rememberedValue = (Function1<j1, Unit>) properties -> emptySemantics(properties);
                $composer.v(rememberedValue);
            }
            // a0.c gets the possibly defaulted modifier, true, and the kept lambda, whose body is
            // emptySemantics.
            r semanticsModifier = a0.c(modifier2, true, (Function1) rememberedValue);
            // Only the parsed text, the wrapped modifier and the body text style carry values;
            // every other position is a zero, null or false, matched by the final mask 262140.
            sd.i(SpannedTextConverter.parseHtmlWithDefaults(text, null, 1, null), semanticsModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, SaltTheme.INSTANCE.getTypography($composer, 6).getBodyText(), $composer, 0, 0, 262140);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            r finalModifier = modifier2;
            endRestartGroup.a((nextComposer, flags) -> restartSettingsHtmlText(finalModifier, text, $changed, $default, nextComposer, flags));
        }
    }

    /**
     * Returns Unit without reading or changing properties, so the semantics block adds no entries
     * of its own.
     */
    public static final Unit emptySemantics(j1 properties) {
        return Unit.INSTANCE;
    }
}
