/*
 * Draws the order-placed headline: the ResourceIds.orderPlaced string in the theme's title style
 * with an inline DrawableIds.orderPlacedIcon tinted by the success icon color. The headline uses
 * the caller's modifier plus orderPlacedTag. orderPlaced works out the flags, swaps in the default
 * modifier when asked, and draws through InlineIconTextKt.InlineIconTextString. It then registers
 * restartOrderPlaced to repeat the call on a rerun.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.InlineIcon;
import com.renmero.mobile.android.core.ui.InlineIconTextKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class OrderPlacedKt {
    /**
     * This tag is attached to the headline's modifier through v6.a. It is public, so code outside
     * this class can refer to the same value.
     */
    public static final String orderPlacedTag = "order_placed";

    // Runs the composable again with the same arguments when its scope is recomposed.
    public static Unit restartOrderPlaced(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        orderPlaced(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void orderPlaced(r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty;
        r currentModifier;
        androidx.compose.runtime.r composer = parentComposer.h(2101001407);
        int usesDefaultModifier = defaults & 1;
        // Bit 1 of defaults means the caller left the modifier out. Its slot is forced to 6 so the
        // passed value is never checked, and r.M0 replaces it once the body runs. For example,
        // defaults 1 with changed 0 gives dirty 6, whose low bits are 2, so the first argument to
        // composer.r is false.
        if (usesDefaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = changed | (composer.W(currentModifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (usesDefaultModifier != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(2101001407, dirty, -1, "com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.OrderPlaced (OrderPlaced.kt:15)");
            }
            r wrapTextModifier = ModifierExtensions.wrapTextModifier(v6.a(currentModifier, orderPlacedTag), false, 1, null);
            String text = h.c(ResourceIds.orderPlaced, composer, 0);
            InlineIcon icon = new InlineIcon(DrawableIds.orderPlacedIcon, 0L, v1.g(SaltTheme.INSTANCE.getColors(composer, 6).getSuccessIconColor()), 2, null);
            InlineIconTextKt.InlineIconTextString(text, wrapTextModifier, null, androidx.compose.ui.text.j4.real(SaltTheme.INSTANCE.getTypography(composer, 6).getTitle()), 0, 0, icon, 0L, composer, 0, 180);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // currentModifier is reassigned, so Java needs a final copy for the lambda. After a
            // default swap the copy holds r.M0, and defaults still carries bit 1 into the rerun.
            r capturedModifier = currentModifier;
            scope.a((nextComposer, force) -> restartOrderPlaced(capturedModifier, changed, defaults, nextComposer, force));
        }
    }
}
