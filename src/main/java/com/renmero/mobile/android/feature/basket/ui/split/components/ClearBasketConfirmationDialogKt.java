/*
 * Shows the clear-basket confirmation dialog: a title, a message and the theme's dialog
 * background, plus a row of two text buttons built lazily by dialogButtons. The dismiss button and
 * the dialog's own dismiss path both call onDismiss. The confirm button calls onConfirmClearBasket
 * and then onDismiss, so a confirmed clear also closes the dialog. Texts come from
 * ClearBasketConfirmationDialogSingletons. recomposeClearBasketConfirmationDialog calls
 * ClearBasketConfirmationDialog again with the original changed value and bit 0 set.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material.b0;
import androidx.compose.material.m0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ClearBasketConfirmationDialogKt {

    public static Unit recomposeClearBasketConfirmationDialog(Function0 onDismiss, Function0 onConfirmClearBasket,
            int changed, r composer, int restartFlags) {
        ClearBasketConfirmationDialog(onDismiss, onConfirmClearBasket, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Row with the dismiss and confirm text buttons.
    public static Unit dialogButtons(Function0 onDismiss, Function0 onConfirmClearBasket, r composer, int changed) {
        // The body is skipped only when the low two bits of changed are exactly 2. For example,
        // changed 2 goes to N() and changed 3 runs the body.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-385660020, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.components.ClearBasketConfirmationDialog.<anonymous> (ClearBasketConfirmationDialog.kt:40)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // contentSpacing separates the two buttons horizontally; contentSpacing and
            // compactSpacing are also passed to e3.n for the row modifier.
            float spacing = theme.getSpacing(composer, 6).getContentSpacing();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            k.e horizontalArrangement = arrangement.s(spacing, alignment.j());
            androidx.compose.ui.r rowModifier = e3.n(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null),
                    theme.getSpacing(composer, 6).getContentSpacing(),
                    theme.getSpacing(composer, 6).getCompactSpacing());
            z0 measurePolicy = t3.b(horizontalArrangement, alignment.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            ClearBasketConfirmationDialogSingletons singletons = ClearBasketConfirmationDialogSingletons.INSTANCE;
            // The dismiss button receives onDismiss directly, with no wrapper lambda.
            m0.l(onDismiss, null, false, null, null, null, null, null, null, singletons.getDismissButtonText(),
                    composer, 805306368, 510);
            // The non-short-circuit | makes both W calls run on every pass, whatever the first
            // returns.
            boolean callbacksChanged = composer.W(onConfirmClearBasket) | composer.W(onDismiss);
            Object onConfirmClick = composer.E();
            // The confirm lambda is rebuilt when either callback changed or nothing usable is
            // stored, so it never holds stale callbacks.
            if (callbacksChanged || onConfirmClick == r.a_5.a()) {
                onConfirmClick = (Function0) () -> invokeClearAndDismiss(onConfirmClearBasket, onDismiss);
                composer.v(onConfirmClick);
            }
            // The confirm button comes second in the row, after the dismiss button.
            m0.l((Function0) onConfirmClick, null, false, null, null, null, null, null, null,
                    singletons.getConfirmButtonText(), composer, 805306368, 510);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void ClearBasketConfirmationDialog(Function0 onDismiss, Function0 onConfirmClearBasket,
            r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(-1127628988);
        // onDismiss owns bits 1-3: 4 when G reports true, otherwise 2, computed only when the
        // caller left bits 1-2 clear.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onDismiss) ? 4 : 2) | changed;
        }
        // onConfirmClearBasket owns bits 4-6 and follows the same rule with 32 or 16.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onConfirmClearBasket) ? 32 : 16;
        }
        // 0x13 keeps bits 0, 1 and 4, so the body is skipped only when dirty holds both low values
        // (2 and 16) with bit 0 clear. For example, dirty 18 skips, while dirty 20 (20 & 19 = 16)
        // runs.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1127628988, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.components.ClearBasketConfirmationDialog (ClearBasketConfirmationDialog.kt:23)");
            }
            long backgroundColor = SaltTheme.INSTANCE.getColors(restartComposer, 6).getDialogBackground();
            // The key matches the one dialogButtons passes to t.m; the lambda only forwards the
            // two callbacks.
            f buttons = p.d(-385660020, true,
                    (Function2) (nextComposer, nextChanged) -> dialogButtons(onDismiss, onConfirmClearBasket, (r) nextComposer, (Integer) nextChanged),
                    restartComposer, 54);
            ClearBasketConfirmationDialogSingletons singletons = ClearBasketConfirmationDialogSingletons.INSTANCE;
            // dirty & 0xe passes onDismiss's own slot through, since onDismiss is also b0.d's
            // first argument.
            b0.d(onDismiss, buttons, null, singletons.getTitleText(), singletons.getMessageText(), null,
                    backgroundColor, 0L, null, restartComposer, dirty & 0xe | 0x6c30, 420);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextFlags) -> recomposeClearBasketConfirmationDialog(onDismiss,
                    onConfirmClearBasket, changed, nextComposer, nextFlags));
        }
    }

    /**
     * Clears first, then dismisses. If onConfirmClearBasket throws, onDismiss is not invoked.
     */
    public static final Unit invokeClearAndDismiss(Function0 onConfirmClearBasket, Function0 onDismiss) {
        onConfirmClearBasket.invoke();
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
