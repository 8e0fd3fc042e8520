/*
 * Declares a composable toolbar button and a static helper that fills in a default modifier when
 * the caller leaves it out. ToolbarButton$default builds a change mask from the modifier and the
 * entry point, then calls the interface's ToolbarButton with that mask. It sends the same key,
 * -281945507, to both composer.h and t.m. If composer.l returns a non-null s4, the helper
 * registers toolbarButton$lambda$0 on it, and that lambda calls ToolbarButton$default again with
 * the captured arguments.
 */
package com.renmero.mobile.android.lib.aimealassistant;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import kotlin.Unit;

public interface AiMealAssistantEntryPoint {
    void ToolbarButton(r modifier, androidx.compose.runtime.r composer, int $changed);

    abstract class ComposeDefaultImpls {
        // Restarts the default-argument call when the composition scope is recomposed.
        public static Unit toolbarButton$lambda$0(r modifier, AiMealAssistantEntryPoint entryPoint, int changed, int defaultMask, androidx.compose.runtime.r composer, int force) {
            // Bit 0 is set on the caller's original changed value, not on the computed mask,
            // before it goes through w3.a.
            ToolbarButton$default(modifier, entryPoint, composer, w3.a(changed | 1), defaultMask);
            return Unit.INSTANCE;
        }

        public static final void ToolbarButton$default(r modifier, AiMealAssistantEntryPoint entryPoint, androidx.compose.runtime.r composer, int changed, int defaultMask) {
            androidx.compose.runtime.r $composer = composer.h(-281945507);
            // Bit 1 of defaultMask marks the modifier as omitted. In that case the low mask bits
            // are forced to 6 and, at the next step, the modifier is replaced by r.M0.
            int modifierDefaulted = defaultMask & 1;
            int $changed;
            if (modifierDefaulted != 0) {
                $changed = changed | 6;
            } else if ((changed & 6) == 0) {
                // Only a supplied modifier with neither of its two low bits set is checked, and
                // the result of W adds 4 or 2.
                $changed = ($composer.W(modifier) ? 4 : 2) | changed;
            } else {
                $changed = changed;
            }
            // Bits 0x30 carry the entry point's flag. When neither bit is set, 32 or 16 is added,
            // and bit 0x40 picks W or G for the check.
            if ((changed & 0x30) == 0) {
                $changed |= ((changed & 0x40) == 0 ? $composer.W(entryPoint) : $composer.G(entryPoint)) ? 32 : 16;
            }
            // The first argument is false only when the bits 0x13 equal exactly 18. For example, a
            // modifier giving 2 plus an entry point giving 16 makes 18, and 18 & 0x13 = 18.
            if ($composer.r(($changed & 0x13) != 18, $changed & 1)) {
                if (modifierDefaulted != 0) {
                    modifier = r.M0;
                }
                if (t.j()) {
                    t.m(-281945507, $changed, -1,
                            "com.renmero.mobile.android.lib.aimealassistant.AiMealAssistantEntryPoint.ComposeDefaultImpls.ToolbarButton$default (AiMealAssistantEntryPoint.kt:-1)");
                }
                // The mask 0x7e keeps bits 1 through 6 and drops bit 0. For example, 0x37 becomes
                // 0x36.
                entryPoint.ToolbarButton(modifier, $composer, $changed & 0x7e);
                if (t.j()) {
                    t.l();
                }
            } else {
                $composer.N();
            }
            s4 endRestartGroup = $composer.l();
            if (endRestartGroup != null) {
                // This local copy is needed because a lambda can only capture effectively final
                // variables, and modifier may have been reassigned to r.M0 above.
                r finalModifier = modifier;
                endRestartGroup.a((nextComposer, force) -> toolbarButton$lambda$0(finalModifier, entryPoint, changed, defaultMask, nextComposer, force));
            }
        }
    }
}
