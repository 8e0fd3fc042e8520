/*
 * Draws the full-width checkout button in the action style. Its label and spacing come from the
 * theme and string resources, and clicks go straight to onConfirm. The label depends only on
 * selectedGroupCount: above one, a grouped text formatted with the quantity and the count;
 * otherwise a plain continue title. The modifier is optional through bit 0 of defaults, and
 * recomposeGroupCheckoutButton replays the call with the original changed and defaults.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Full-width checkout button.
 *
 * @param displayableSelectedQuantity Quantity shown in the grouped label.
 * @param selectedGroupCount Number of currently selected groups; above one the grouped label is shown.
 * @param enabled Whether the button is clickable.
 */
public abstract class GroupCheckoutButtonKt {

    public static Unit recomposeGroupCheckoutButton(r modifier, int displayableSelectedQuantity,
            int selectedGroupCount, boolean enabled, Function0 onConfirm, int changed, int defaults,
            androidx.compose.runtime.r composer, int restartFlags) {
        GroupCheckoutButton(modifier, displayableSelectedQuantity, selectedGroupCount, enabled, onConfirm, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void GroupCheckoutButton(r modifier, int displayableSelectedQuantity,
            int selectedGroupCount, boolean enabled, Function0 onConfirm, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-434398825);
        // Bit 0 of defaults means no modifier was given. Its slot is then marked 6, and the value
        // is replaced with r.M0 only inside the body.
        int modifierDefaulted = defaults & 1;
        r actualModifier;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        // Each later parameter gets its own slot: quantity 32/16, group count 256/128, enabled
        // 2048/1024 and onConfirm 16384/8192. Each is filled only when the caller left that slot
        // clear.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.c(displayableSelectedQuantity) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(selectedGroupCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.a(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onConfirm) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of each of the five slots; 9362 is those slot bits
        // without bit 0. For example, dirty 9362 skips, while dirty 9364 (a changed modifier)
        // gives 9360 and runs.
        if (restartComposer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefaulted != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(-434398825, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.components.GroupCheckoutButton (GroupCheckoutButton.kt:19)");
            }
            // The theme's sectionSpacing is passed to e3.o before a4.h widens the modifier.
            r buttonModifier = a4.h(
                    e3.o(actualModifier, 0.0F, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSectionSpacing(),
                            1, null),
                    0.0F, 1, null);
            String text;
            // For example, 5 items in 2 groups formats the grouped string with (5, 2); a count of
            // 1, 0 or any negative value uses the continue title.
            if (selectedGroupCount > 1) {
                restartComposer.X(-438581464);
                text = androidx.compose.ui.res.h.d(R.string.splittingTheOrder_groupedCheckoutButton_text,
                        new Object[]{displayableSelectedQuantity, selectedGroupCount}, restartComposer, 0);
                restartComposer.R();
            } else {
                restartComposer.X(-438385637);
                text = androidx.compose.ui.res.h.c(R.string.splittingTheOrder_continueButtonTitle, restartComposer, 0);
                restartComposer.R();
            }
            SaltButtonKt.SaltButton(ButtonStyle2.Action, onConfirm, buttonModifier, text, null, null, null, enabled,
                    false, null, null, restartComposer, dirty >> 9 & 0x70 | 6 | dirty << 12 & 0x1c00000, 0, 1904);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // A final copy is needed because actualModifier is reassigned above and so cannot be
            // captured by the lambda. When the body was skipped, it still holds the passed
            // modifier, and the replayed call applies the default again.
            r finalModifier = actualModifier;
            scope.a((nextComposer, nextFlags) -> recomposeGroupCheckoutButton(finalModifier,
                    displayableSelectedQuantity, selectedGroupCount, enabled, onConfirm, changed, defaults,
                    nextComposer, nextFlags));
        }
    }
}
