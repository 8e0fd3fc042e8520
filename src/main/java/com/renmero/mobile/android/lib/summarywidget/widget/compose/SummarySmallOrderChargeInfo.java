/*
 * Shows a small-order-charge notice row when the message is not blank, and an empty group when it
 * is. The row is a full-width container with `buttonTopPadding` on top. It holds the message in
 * body typography and a Tertiary, size S `SaltButton` whose label and icon come from resources and
 * whose click runs `onButtonClick`. `SummarySmallOrderChargeInfo` does the work and, at its end,
 * registers a lambda with the composer's scope that calls `restartSummarySmallOrderChargeInfo`.
 * That call re-enters the function with the same arguments, so every later run repeats the same
 * blank and default checks.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.d;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class SummarySmallOrderChargeInfo {

    /**
     * Re-entry point used by the registered lambda: it forwards the captured arguments and sets
     * the lowest bit of `changed` before calling the main function again; `nextChanged` is not
     * used.
     */
    public static Unit restartSummarySmallOrderChargeInfo(String message, float buttonTopPadding, Function0 onButtonClick, int changed, int defaults, androidx.compose.runtime.r composer, int nextChanged) {
        SummarySmallOrderChargeInfo(message, buttonTopPadding, onButtonClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SummarySmallOrderChargeInfo(String message, float buttonTopPadding, Function0 onButtonClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r current = composer.h(-208851720);
        String visibleMessage;
        // Change bits for `message` are worked out only when the caller has not already put them
        // in `changed`; the result of `current.W` picks 4 or 2.
        if ((changed & 6) == 0) {
            visibleMessage = message;
            dirty = (current.W(message) ? 4 : 2) | changed;
        } else {
            visibleMessage = message;
        }
        // Bit 2 of `defaults` means `buttonTopPadding` was omitted, so its change bits are forced
        // on here, and inside the body the value is replaced with `h.g(0.0F)` before any use.
        int paddingDefault = defaults & 2;
        if (paddingDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= current.b(buttonTopPadding) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.G(onButtonClick) ? 256 : 128;
        }
        // All three parameters' dirty bits go to `current.r`; if it returns false, the body is
        // skipped through `current.N()`, and only the restart registration below still runs.
        if (current.r((dirty & 0x93) != 146, dirty & 1)) {
            if (paddingDefault != 0) {
                buttonTopPadding = h.g(0.0F);
            }
            if (t.j()) {
                t.m(-208851720, dirty, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummarySmallOrderChargeInfo (SummarySmallOrderChargeInfo.kt:41)");
            }
            // A blank message hides the whole row.
            if (StringsKt.isBlank(message)) {
                visibleMessage = null;
            }
            // `visibleMessage` starts as `message` on both paths above, so it is null only after
            // the blank check. Each branch passes its own number to `current.X` and closes with
            // `current.R`.
            if (visibleMessage == null) {
                current.X(1506249297);
                current.R();
            } else {
                current.X(1506249298);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                // Only the second of the four padding values is `buttonTopPadding`, and the rest
                // are 0. The full-width modifier is then given the container name string.
                androidx.compose.ui.r containerModifier = v6.a(e3.q(a4.h(modifierCompanion, 0.0F, 1, null), 0.0F, buttonTopPadding, 0.0F, 0.0F, 13, null),
                        "SummarySmallOrderChargeInfoContainer");
                androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
                k arrangement = k.a;
                SaltTheme theme = SaltTheme.INSTANCE;
                // Children in the row are separated by the theme's `itemSpacing` and use the
                // vertical alignment taken from `c.a_5.i()`.
                z0 measurePolicy = t3.b(arrangement.r(theme.getSpacing(current, 6).getItemSpacing()), verticalAlignment, current, 48);
                int hashCode = Long.hashCode(androidx.compose.runtime.m.b(current, 0));
                f0 localMap = current.t();
                androidx.compose.ui.r materialized = androidx.compose.ui.m.h(current, containerModifier);
                androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 nodeFactory = nodeCompanion.k();
                // If `current.k()` is null, `m.d()` is called first. `current.f()` then decides
                // between building a node from `nodeFactory` and calling `current.u()` on the
                // existing one.
                if (current.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                current.J();
                if (current.f()) {
                    current.M(nodeFactory);
                } else {
                    current.u();
                }
                // The measure policy, local map, hash code and materialized container modifier are
                // written through the updater in that order, with the `j()` entry applied between
                // hash and modifier.
                androidx.compose.runtime.r updater = b6.c(current);
                b6.g(updater, measurePolicy, nodeCompanion.m());
                b6.g(updater, localMap, nodeCompanion.o());
                b6.g(updater, hashCode, nodeCompanion.l());
                b6.f(updater, nodeCompanion.j());
                b6.g(updater, materialized, nodeCompanion.n());
                // The text modifier starts from `x3.a_5.a` with `1.0F` and `true`.
                // `contentDescriptionIfAnnotated` then gets the visible message, and the text name
                // string is added last.
                androidx.compose.ui.r textModifier = v6.a(ModifierExtensions.contentDescriptionIfAnnotated(x3.a_5.a(modifierCompanion, 1.0F,
                        true), visibleMessage), "SummarySmallOrderChargeInfoText");
                j4 textStyle = theme.getTypography(current, 6).getBody();
                sd.h(visibleMessage, textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 2, 0, null, textStyle, current, 0,
                        24960, 110588);
                androidx.compose.ui.r buttonModifier = v6.a(modifierCompanion, "SummarySmallOrderChargeInfoButton");
                String buttonText = androidx.compose.ui.res.h.c(ResourceIds.small_order_charge_button_label, current, 0);
                // `onButtonClick`'s dirty bits sit at `0x180`; shifting right by three moves them
                // to `0x30`, inside the `0x70` mask, which matches its place as the button's
                // second argument.
                SaltButtonKt.SaltButton(ButtonStyle2.Tertiary, onButtonClick, buttonModifier, null, buttonText,
                        ButtonSize.S, null, false, false, d.c(DrawableIds.small_order_charge_button_icon, current, 0), null,
                        current, dirty >> 3 & 0x70 | 0x30186 | androidx.compose.ui.graphics.painter.d.g_3 << 27, 0, 1480);
                // Closes the row node opened by `current.J()`, then the non-blank group.
                current.x();
                current.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            current.N();
        }
        // The scope exists only when `current.l()` returns one. The lambda captures the padding
        // after any default was applied, but it still passes `defaults`, so the zero default is
        // applied again on re-entry.
        s4 scope = current.l();
        if (scope != null) {
            float padding = buttonTopPadding;
            scope.a((nextComposer, nextChanged) -> restartSummarySmallOrderChargeInfo(message, padding, onButtonClick, changed, defaults, nextComposer, nextChanged));
        }
    }
}
