/*
 * Draws a progress stepper fixed at the values 1 and 0 with the cross icon, passing the caller's
 * modifier and stepper size through to ProgressStepperKt.ProgressStepper.
 * UnavailableProgressStepper builds a dirty bit set from changed and defaults, then either draws
 * or skips. Afterwards it registers restartUnavailableProgressStepper with the scope from
 * composer.l(), so a later pass calls it again with the captured inputs.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.progressstepper;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.DrawableIds;

import kotlin.Unit;

public abstract class UnavailableProgressStepperKt {
    // Recomposition entry point registered with the restart scope.
    public static Unit restartUnavailableProgressStepper(r modifier, StepperSize stepperSize, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // Bit 0 is forced on in changed before re-entry. Defaults passes through unchanged, so an
        // argument that was defaulted before is defaulted again.
        UnavailableProgressStepper(modifier, stepperSize, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void UnavailableProgressStepper(r modifier, StepperSize stepperSize, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty;
        r currentModifier;
        StepperSize defaultedStepperSize;
        StepperSize currentStepperSize;
        androidx.compose.runtime.r composer = parentComposer.h(-1614022204);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            // A defaulted modifier records 6 in its slot. That value includes bit 2, so it never
            // by itself forces the body to run.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.W(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int stepperSizeDefault = defaults & 2;
        if (stepperSizeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // Bit 64 of changed chooses between composer.W and composer.G for the size check;
            // either way 32 or 16 is recorded.
            dirty |= ((changed & 64) == 0 ? composer.W(stepperSize) : composer.G(stepperSize)) ? 32 : 16;
        }
        // Mask 19 keeps bits 0, 1 and 4. The body is skipped only at 18, meaning both slots hold
        // their lower flag (2 and 16) and bit 0 is clear.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            } else {
                currentModifier = modifier;
            }
            if (stepperSizeDefault != 0) {
                // StepperSize.SizeM.INSTANCE is used whenever the second defaults bit is set.
                defaultedStepperSize = StepperSize.SizeM.INSTANCE;
            } else {
                defaultedStepperSize = stepperSize;
            }
            if (t.j()) {
                t.m(-1614022204, dirty, -1, "com.renmero.mobile.android.core.ui.salt.legacy.progressstepper.UnavailableProgressStepper (UnavailableProgressStepper.kt:10)");
            }
            currentStepperSize = defaultedStepperSize;
            // The value 54 covers the two literal leading arguments. (dirty << 6) & 896 moves the
            // modifier bits into the third slot, and 57344 & (dirty << 9) moves the size bits into
            // the fifth slot, which is where currentModifier and currentStepperSize sit in this
            // call.
            ProgressStepperKt.ProgressStepper(1, 0, currentModifier, null, currentStepperSize, DrawableIds.crossIcon, null, composer, 54 | 0 | (StepperSize.$stable << 12) | ((dirty << 6) & 896) | (57344 & (dirty << 9)), 72);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            // When the body is skipped, the raw arguments are kept, so the restart lambda captures
            // what the caller passed.
            currentModifier = modifier;
            currentStepperSize = stepperSize;
        }
        s4 scope = composer.l();
        if (scope != null) {
            // changed and defaults are captured as received, not the computed dirty value.
            scope.a((nextComposer, nextChanged) -> restartUnavailableProgressStepper(currentModifier, currentStepperSize, changed, defaults, nextComposer, (Integer) nextChanged));
        }
    }
}
