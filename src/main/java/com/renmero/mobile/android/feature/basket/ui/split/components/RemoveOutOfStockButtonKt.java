/*
 * Draws one SaltButton in ButtonStyle2.Secondary, labelled with the removeOutOfStockLabel string
 * and padded by the theme content spacing. It is enabled by the enabled flag and calls onClick
 * directly. Change flags for its two parameters are passed through to SaltButton, and a restart
 * lambda calls it again with the same arguments.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class RemoveOutOfStockButtonKt {
    // Recomposition entry point for RemoveOutOfStockButton.
    public static Unit restartRemoveOutOfStockButton(boolean enabled, Function0 onClick, int changed, r composer,
            int ignoredChanged) {
        // Calls the button again with the captured arguments and with bit 0 of changed set.
        RemoveOutOfStockButton(enabled, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void RemoveOutOfStockButton(boolean enabled, Function0 onClick, r composer, int changed) {
        int dirty = changed;
        // A null onClick throws NullPointerException before anything is composed.
        onClick.getClass();
        r composerH = composer.h(784301046);
        if ((changed & 6) == 0) {
            dirty = (composerH.a(enabled) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerH.G(onClick) ? 32 : 16;
        }
        // enabled uses bits 1-2 and onClick uses bits 4-5. 0x13 against 18 (2 + 16) sends control
        // to N only when both read their lower value and bit 0 is clear.
        if (composerH.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(784301046, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.components.RemoveOutOfStockButton (RemoveOutOfStockButton.kt:16)");
            }
            String label = h.c(ResourceIds.removeOutOfStockLabel, composerH, 0);
            // The value 6 fills the style slot, and dirty & 0x70 keeps onClick in the second slot.
            // dirty << 21 & 0x1c00000 lifts the enabled pair from bits 1-2 to bits 22-23, the
            // eighth slot, so 4 becomes 0x800000.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onClick,
                    a4.h(e3.o(androidx.compose.ui.r.M0, 0.0F, SaltTheme.INSTANCE.getSpacing(composerH, 6).getContentPadding(),
                    1, null), 0.0F, 1, null), label, null, null, null, enabled, false, null, null, composerH,
                    dirty & 0x70 | 6 | dirty << 21 & 0x1c00000, 0, 1904);
            if (t.j()) {
                t.l();
            }
        } else {
            composerH.N();
        }
        s4 composerD = composerH.l();
        if (composerD != null) {
            composerD.a((restartComposer, restartChanged) -> restartRemoveOutOfStockButton(enabled, onClick, changed,
                    restartComposer, (Integer) restartChanged));
        }
    }
}
