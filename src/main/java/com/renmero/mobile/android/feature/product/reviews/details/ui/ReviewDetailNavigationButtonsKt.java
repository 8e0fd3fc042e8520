/*
 * Lays out a row holding a previous button, a gap sized from the theme's item spacing, and a next
 * button. Both buttons use the Secondary ButtonStyle2 and take their labels from ResourceIds. The
 * click lambdas go straight to SaltButton. isNextLoading is passed as the next button's eighth
 * argument and also switches that button's test tag. After the parameter bits are merged into
 * $dirty, the row node is emitted or skipped, and then a restart lambda replays the call.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ReviewDetailNavigationButtonsKt {
    /**
     * Calls ReviewDetailNavigationButtons again with every captured argument and with 1 ORed into
     * $changed; the composer-supplied changed value is ignored.
     */
    public static Unit ReviewDetailNavigationButtons$lambda$1(boolean isNextLoading, Function0 onPreviousClick, Function0 onNextClick, androidx.compose.ui.r modifier, int $changed, int $default, androidx.compose.runtime.r composer, int changed) {
        ReviewDetailNavigationButtons(isNextLoading, onPreviousClick, onNextClick, modifier, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void ReviewDetailNavigationButtons(final boolean isNextLoading, final Function0 onPreviousClick, final Function0 onNextClick, androidx.compose.ui.r modifier, androidx.compose.runtime.r parentComposer, final int $changed, final int $default) {
        androidx.compose.ui.r modifier2;
        int $dirty;
        androidx.compose.runtime.r $composer = parentComposer.h(2041504911);
        // Record which parameters changed since the last composition
        int $dirty2 = $changed;
        // Each of the first three parameters owns a three-bit slot (masks 6, 48 and 384). A slot
        // the caller left empty gets the higher code (4, 32 or 256) when the composer check is
        // true, and the lower code (2, 16 or 128) otherwise.
        if (($changed & 6) == 0) {
            $dirty2 |= $composer.a(isNextLoading) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty2 |= $composer.G(onPreviousClick) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer.G(onNextClick) ? 256 : 128;
        }
        // Bit 8 of $default marks the omitted fourth parameter, modifier; its slot is set to 3072,
        // and r.M0 is put in only when the body runs.
        if (($default & 8) != 0) {
            modifier2 = modifier;
            $dirty = $dirty2 | 3072;
        } else {
            modifier2 = modifier;
            $dirty = (3072 & $changed) == 0 ? $dirty2 | ($composer.W(modifier2) ? 2048 : 1024) : $dirty2;
        }
        // 1171 is bit 1 plus the low code of all four slots (1 + 2 + 16 + 128 + 1024). r gets
        // false only when the masked value is 1170, that is, when every slot reads its low code
        // and bit 1 is clear.
        if (!$composer.r(($dirty & 1171) != 1170, $dirty & 1)) {
            $composer.N();
            modifier = modifier2;
        } else {
            if (($default & 8) != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(2041504911, $dirty, -1, "com.renmero.mobile.android.feature.product.reviews.details.ui.ReviewDetailNavigationButtons (ReviewDetailNavigationButtons.kt:25)");
            }
            z0 measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), c.a_5.l(), $composer, 0);
            int compositeKeyHash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h($composer, modifier2);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = uiNode.k();
            // Emit the row layout node holding both buttons
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(constructor);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, compositeKeyHash, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            x3 rowScope = x3.a_5;
            ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
            String previousLabel = androidx.compose.ui.res.h.c(ResourceIds.review_detail_previous, $composer, 0);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // ($dirty & 112) carries the onPreviousClick slot unchanged into SaltButton's
            // second-argument slot, which matches its position as the second argument; 6 fills the
            // first slot, where the constant style goes.
            SaltButtonKt.SaltButton(buttonStyle, onPreviousClick, v6.a(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0f, false, 2, null), "review_detail_screen_previous_button"), previousLabel, null, null, null, false, false, null, null, $composer, ($dirty & 112) | 6, 0, 2032);
            d4.a(a4.v(modifierCompanion, SaltTheme.INSTANCE.getSpacing($composer, 6).getItemSpacing()), $composer, 0);
            // The flags shift the onNextClick slot right by 3 into mask 112, the second-argument
            // slot. They also shift the isNextLoading code (2 or 4) left by 21 into mask 29360128
            // (7 << 22), the slot of the eighth argument, where isNextLoading is passed.
            SaltButtonKt.SaltButton(buttonStyle, onNextClick, v6.a(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0f, false, 2, null), isNextLoading ? "review_detail_screen_next_loading_button" : "review_detail_screen_next_button"), androidx.compose.ui.res.h.c(ResourceIds.review_detail_next, $composer, 0), null, null, null, isNextLoading, false, null, null, $composer, (($dirty >> 3) & 112) | 6 | (($dirty << 21) & 29360128), 0, 1904);
            $composer.x();
            if (t.j()) {
                t.l();
            }
            modifier = modifier2;
        }
        s4 scope = $composer.l();
        if (scope != null) {
            // This holds r.M0 if modifier was defaulted and the body ran, and the caller's value
            // otherwise.
            final androidx.compose.ui.r restartModifier = modifier;
            // Run this composable again when its scope is recomposed
            scope.a((composer, changed) -> ReviewDetailNavigationButtons$lambda$1(isNextLoading, onPreviousClick, onNextClick, restartModifier, $changed, $default, composer, changed));
        }
    }
}
