/*
 * Renders the loyalty card as Compose functions written against the runtime composer API.
 * LoyaltyCard wraps a SaltBox whose content lambda forwards the message to LoyaltyCardContent.
 * LoyaltyCardContent emits a title read from resources, then an element built from the theme's
 * itemGap spacing, then the message with the loyalty card icon inline. The title and message use
 * the SaltTheme title and body typography. LoyaltyCard folds its $changed and $default bitmasks
 * into $dirty to choose between running the body and the else branch. It also registers
 * LoyaltyCardWithModifier as the restart callback, which re-enters LoyaltyCard with the same
 * arguments.
 */
package com.renmero.mobile.android.lib.loyalty.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.InlineIcon;
import com.renmero.mobile.android.core.ui.InlineIconTextKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Box that displays a titled message with an inline icon
 * within the Salt-styled box.
 */
public abstract class LoyaltyCardKt {

    public static final void LoyaltyCard(androidx.compose.ui.r modifier, String message, r composer, int $changed, int $default) {
        r $composer = composer.h(-865006361);
        // $dirty starts from the caller's mask and gains two bits per parameter slot: the low slot
        // (values 2, 4, 6) for modifier and the next slot (16, 32, 48) for message.
        int $dirty = $changed;
        // Bit 1 of $default means modifier was omitted, so its slot is set to 6 without calling W
        // on it.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            // Only when the caller's $changed carries nothing for this slot does W on modifier
            // pick 4 or 2.
            $dirty |= $composer.W(modifier) ? 4 : 2;
        }
        // Same for message in the next slot: 32 when W is true, otherwise 16.
        if (($changed & 48) == 0) {
            $dirty |= $composer.W(message) ? 32 : 16;
        }
        // Mask 19 covers bit 1 and the low bit of each slot. With $default=1 and W(message) false,
        // $dirty is 6|16=22 and 22&19=18, so the first argument is false. With W(message) true,
        // $dirty is 6|32=38 and 38&19=2, so the argument is true.
        if ($composer.r(($dirty & 19) != 18, $dirty & 1)) {
            if (($default & 1) != 0) {
                // The substitution happens only inside this branch; only bit 1 of $default is
                // checked.
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-865006361, $dirty, -1, "com.renmero.mobile.android.lib.loyalty.ui.LoyaltyCard (LoyaltyCard.kt:23)");
            }
            // The message reaches the box content solely through this lambda's capture. The lambda
            // casts its three untyped parameters before calling LoyaltyCardContent.
            SaltBoxKt.SaltBox(v6.a(modifier, "loyalty_card"), false, false, null, p.d(38445400, true, (Function3) (scope, contentComposer, contentChanged) -> LoyaltyCardContent(message, (y) scope, (r) contentComposer, (Integer) contentChanged), $composer, 54), $composer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        // The restart callback is registered only when this call returns non-null.
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            // The restart lambda receives the modifier after its default was applied
            final androidx.compose.ui.r finalModifier = modifier;
            endRestartGroup.a((restartComposer, force) -> LoyaltyCardWithModifier(finalModifier, message, $changed, $default, restartComposer, force));
        }
    }

    /**
     * Runs as the SaltBox content, with $changed being the lambda's own mask. Mask 17 is tested
     * against 16 the way LoyaltyCard tests 19 against 18; for example, $changed=16 gives 16&17=16,
     * so the else branch runs.
     */
    public static Unit LoyaltyCardContent(String str, y scope, r composer, int $changed) {
        if (composer.r(($changed & 17) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(38445400, $changed, -1, "com.renmero.mobile.android.lib.loyalty.ui.LoyaltyCard.<anonymous> (LoyaltyCard.kt:25)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, companion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            // The node constructor is passed to M only on the f() branch, otherwise u() is called.
            // Either way the updater then receives measurePolicy, localMap, compositeKeyHash and
            // materializedModifier in the same order.
            Function0 constructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Title text comes from the loyalty_card_title resource, read through the composer on
            // each run.
            String title = h.c(ResourceIds.loyalty_card_title, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            j4 titleStyle = saltTheme.getTypography(composer, 6).getTitle();
            // Only the text, a heading$default modifier and titleStyle are supplied; the remaining
            // positional arguments are zeros and nulls.
            sd.h(title, ModifierExtensions.heading$default(companion, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
            // The gap value is read from SaltTheme spacing with the same composer.
            d4.a(a4.i(companion, saltTheme.getSpacing(composer, 6).getItemGap()), composer, 0);
            j4 messageStyle = saltTheme.getTypography(composer, 6).getBody();
            // Both the message's text style and the InlineIcon are derived from the same body
            // messageStyle.
            InlineIconTextKt.InlineIconTextString(str, v6.a(companion, "loyalty_card_message"), null, j4.real(messageStyle), 0, 0, new InlineIcon(DrawableIds.loyalty_card_icon, messageStyle.l(), null, 4, null), 0L, composer, 48, 180);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Returns Unit so the method fits the Function3 content lambda built in LoyaltyCard.
        return Unit.INSTANCE;
    }

    /**
     * Replays LoyaltyCard with the same $default and the modifier captured after defaulting;
     * $changed has bit 1 set first, so 0 is passed as w3.a(1).
     */
    public static Unit LoyaltyCardWithModifier(androidx.compose.ui.r modifier, String message, int $changed, int $default, r $composer, int force) {
        LoyaltyCard(modifier, message, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
