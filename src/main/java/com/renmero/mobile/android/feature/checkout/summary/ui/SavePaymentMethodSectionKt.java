/*
 * Draws the save-payment-method block as one layout node holding a full-width title from
 * ResourceIds.savePaymentMethodTitle in the theme's title style, an item-spacing gap, the shared
 * savePaymentMethod control, and a section-spacing gap. SavePaymentMethodSection first folds each
 * argument into a dirty bit word and fills the defaults flagged in defaults, then either draws or
 * calls N(). It then registers a lambda on the scope returned by l(). That lambda calls
 * restartSavePaymentMethodSection, which re-enters SavePaymentMethodSection with the final
 * argument values and the original changed and defaults. onCheckedChangeNoOp serves as the default
 * handler.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.paymentselector.ui.SavePaymentMethodKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SavePaymentMethodSectionKt {
    /**
     * Adapts the registered lambda to SavePaymentMethodSection by setting bit 0 of changed before
     * w3.a; recomposeChanged is ignored.
     */
    public static Unit restartSavePaymentMethodSection(r modifier, boolean isPaymentMethodChecked, String asyncPaymentDetailsToken, Function1 onCheckedChange, String testTag, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeChanged) {
        SavePaymentMethodSection(modifier, isPaymentMethodChecked, asyncPaymentDetailsToken, onCheckedChange, testTag, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each argument owns a bit group in changed and dirty: modifier mask 6, isPaymentMethodChecked
     * 48, token 384, onCheckedChange 3072, testTag 24576. Bits 0 to 4 of defaults (1, 2, 4, 8, 16)
     * mark which arguments take their default.
     */
    public static final void SavePaymentMethodSection(r modifier, boolean isPaymentMethodChecked, String asyncPaymentDetailsToken, Function1 onCheckedChange, String testTag, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1792299022);
        int modifierDefault = defaults & 1;
        r currentModifier;
        // A defaulted argument gets its whole group set. A group the caller already filled in
        // changed is kept as is. Otherwise W decides between the upper bit (4 here) and the lower
        // bit (2).
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int checkedDefault = defaults & 2;
        if (checkedDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // The later groups follow the same pattern, with a() for the boolean, G() for the
            // function and W() for the strings, each picking the upper or lower bit of its group.
            dirty |= restartComposer.a(isPaymentMethodChecked) ? 32 : 16;
        }
        int tokenDefault = defaults & 4;
        String currentToken;
        if (tokenDefault != 0) {
            dirty |= 384;
            currentToken = asyncPaymentDetailsToken;
        } else if ((changed & 384) == 0) {
            currentToken = asyncPaymentDetailsToken;
            dirty |= restartComposer.W(asyncPaymentDetailsToken) ? 256 : 128;
        } else {
            currentToken = asyncPaymentDetailsToken;
        }
        int onCheckedChangeDefault = defaults & 8;
        Function1 currentOnCheckedChange;
        if (onCheckedChangeDefault != 0) {
            dirty |= 3072;
            currentOnCheckedChange = onCheckedChange;
        } else if ((changed & 3072) == 0) {
            currentOnCheckedChange = onCheckedChange;
            dirty |= restartComposer.G(onCheckedChange) ? 2048 : 1024;
        } else {
            currentOnCheckedChange = onCheckedChange;
        }
        int testTagDefault = defaults & 16;
        String currentTestTag;
        if (testTagDefault != 0) {
            dirty |= 24576;
            currentTestTag = testTag;
        } else if ((changed & 24576) == 0) {
            currentTestTag = testTag;
            dirty |= restartComposer.W(testTag) ? 16384 : 8192;
        } else {
            currentTestTag = testTag;
        }
        // 9363 is bit 0 plus the lower bit of each group (2, 16, 128, 1024, 8192). For example, if
        // every W, a and G call picks its lower bit, or the group is defaulted, and bit 0 is
        // clear, the masked value equals 9362 and the first argument to r is false.
        if (restartComposer.r((dirty & 9363) != 9362, dirty & 1)) {
            // Defaults are filled only in the drawing branch: r.M0, false, a null token, the no-op
            // handler and an empty test tag. When the branch is skipped, the restart lambda
            // captures the arguments as received.
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (checkedDefault != 0) {
                isPaymentMethodChecked = false;
            }
            currentToken = tokenDefault != 0 ? null : currentToken;
            if (onCheckedChangeDefault != 0) {
                // The no-op handler is built only when E() returns the value of r.a_5.a(), and is
                // then handed to v.
                Object rememberedOnCheckedChange = restartComposer.E();
                if (rememberedOnCheckedChange == androidx.compose.runtime.r.a_5.a()) {
                    rememberedOnCheckedChange = (Function1) checked -> onCheckedChangeNoOp((boolean) checked);
                    restartComposer.v(rememberedOnCheckedChange);
                }
                currentOnCheckedChange = (Function1) rememberedOnCheckedChange;
            }
            if (testTagDefault != 0) {
                currentTestTag = "";
            }
            if (t.j()) {
                t.m(1792299022, dirty, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.SavePaymentMethodSection (SavePaymentMethodSection.kt:24)");
            }
            // The test tag goes onto the caller's modifier through v6.a, and that result is what
            // the layout node receives.
            r testTagModifier = v6.a(currentModifier, currentTestTag);
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(k.a.k(), c.a_5.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            androidx.compose.runtime.f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, testTagModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // m.d() is called when k() is null, and f() then chooses between M(factory) and u().
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            // The five b6 calls write the measure policy, local map, key hash, a value-less update
            // and the materialized modifier, each with its own setter from nodeCompanion.
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            String title = h.c(ResourceIds.savePaymentMethodTitle, restartComposer, 0);
            r.a modifierCompanion = r.M0;
            r fillWidthModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            sd.h(title, fillWidthModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getTitleStyle(), restartComposer, 48, 0, 131068);
            d4.a(a4.i(modifierCompanion, theme.getSpacing(restartComposer, 6).getItemSpacing()), restartComposer, 0);
            // 8176 keeps bits 4 to 12, the groups of the second to fourth arguments. These sit in
            // the same groups in this call, because both calls put the modifier, here null, first.
            SavePaymentMethodKt.savePaymentMethod(null, isPaymentMethodChecked, currentToken, currentOnCheckedChange, restartComposer, dirty & 8176, 1);
            d4.a(a4.i(modifierCompanion, theme.getSpacing(restartComposer, 6).getSectionSpacing()), restartComposer, 0);
            // All of the node's children are drawn between the J() call above and this x() call.
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // These effectively final copies are needed because Java lambdas capture only effectively
        // final locals, and currentModifier, isPaymentMethodChecked, currentToken and
        // currentTestTag are reassigned above.
        Function1 finalOnCheckedChange = currentOnCheckedChange;
        s4 scopeUpdateScope = restartComposer.l();
        if (scopeUpdateScope != null) {
            r finalModifier = currentModifier;
            boolean finalChecked = isPaymentMethodChecked;
            String finalToken = currentToken;
            String finalTestTag = currentTestTag;
            scopeUpdateScope.a((nextComposer, nextChanged) -> restartSavePaymentMethodSection(finalModifier, finalChecked, finalToken, finalOnCheckedChange, finalTestTag, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Default onCheckedChange handler; it ignores the flag.
     */
    public static final Unit onCheckedChangeNoOp(boolean checked) {
        return Unit.INSTANCE;
    }
}
