/*
 * Draws one row with a checkout group's price: a subtotal label built from a string resource plus
 * the price's secondary text, then the formatted total as its own text. buildSubtotalString runs
 * twice per pass, once with the total folded in for the row's semantics and once without for the
 * visible label, so the total is not shown twice on screen. applySubtotalDescription hands the
 * full string to the semantics lambda. recomposeCheckoutGroupSummary calls CheckoutGroupSummary
 * again with the original changed value when the lambda registered on the scope runs.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CheckoutGroupSummaryKt {

    /**
     * Takes the caller's changed flags rather than restartFlags and sets bit 0 before passing them
     * on; restartFlags is not read.
     */
    public static Unit recomposeCheckoutGroupSummary(BasketTotalPrice basketTotalPrice, int changed, r composer,
            int restartFlags) {
        CheckoutGroupSummary(basketTotalPrice, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * basketTotalPrice owns bits 1-3 of changed; when neither bit 1 nor bit 2 is set, dirty is
     * worked out here.
     */
    public static final void CheckoutGroupSummary(BasketTotalPrice basketTotalPrice, r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(657685009);
        // Bit 3 picks whether W or G checks the price; a true result stores 4 in dirty's slot, a
        // false one stores 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(basketTotalPrice) : restartComposer.G(basketTotalPrice))
                    ? 4 : 2) | changed;
        }
        // The body is skipped only when dirty's low two bits are exactly 2. For example, dirty 2
        // skips to N(), while dirty 4 (4 & 3 = 0) or dirty 3 (bit 0 set) runs the body.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(657685009, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.split.components.CheckoutGroupSummary (CheckoutGroupSummary.kt:26)");
            }
            int stable = BasketTotalPrice.$stable;
            // Moves the price's bits 1-3 up to bits 4-6, because the price is the second argument
            // of buildSubtotalString. For example, dirty 4 gives 32.
            int priceChanged = dirty << 3 & 0x70;
            // The full string, including the total, is used as the row's content description.
            h subtotalDescription = buildSubtotalString(true, basketTotalPrice, restartComposer,
                    stable << 3 | 6 | priceChanged);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.h(modifierCompanion, 0.0F, 1, null);
            boolean descriptionChanged = restartComposer.W(subtotalDescription);
            Object semanticsBlock = restartComposer.E();
            // The semantics lambda is rebuilt only when the description changed or the stored
            // object equals the r.a_5.a() marker; otherwise the stored lambda is reused, so it
            // always captures the current string.
            if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                semanticsBlock = (Function1) semantics -> applySubtotalDescription(subtotalDescription, (j1) semantics);
                restartComposer.v(semanticsBlock);
            }
            androidx.compose.ui.r rowModifier = ModifierExtensions.mergeDescendantsIf$default(
                    androidx.compose.ui.semantics.a0.a(fillWidth, (Function1) semanticsBlock), false, 1, null);
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.l();
            z0 measurePolicy = t3.b(k.a.h(), verticalAlignment, restartComposer, 54);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            // Only the label gets this weighted modifier; the total text after it is given null.
            androidx.compose.ui.r weightModifier = x3.a_5.a(modifierCompanion, 1.0F, true);
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 labelStyle = theme.getTypography(restartComposer, 6).getSubtitle();
            // Built without the total because the total follows as a separate text in the same
            // row.
            sd.i(buildSubtotalString(false, basketTotalPrice, restartComposer, stable << 3 | 6 | priceChanged),
                    weightModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    labelStyle, restartComposer, 0, 0, 262140);
            j4 totalStyle = theme.getTypography(restartComposer, 6).getSubtitle();
            sd.h(basketTotalPrice.getFormattedTotal(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, totalStyle, restartComposer, 0, 0, 131070);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The lambda is registered only when l() returns a scope. It captures the original
        // changed, not dirty, so dirty is worked out again on the next call.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextFlags) -> recomposeCheckoutGroupSummary(basketTotalPrice, changed, nextComposer,
                    nextFlags));
        }
    }

    /**
     * Passes k() of the full subtotal string to f1.g0 and returns Unit so the method fits the
     * Function1 built above.
     */
    public static final Unit applySubtotalDescription(h subtotalDescription, j1 semantics) {
        f1.g0(semantics, subtotalDescription.k());
        return Unit.INSTANCE;
    }

    /**
     * With label L, total T and secondary text S, true yields "L T S" and false yields "L S"; a
     * null S leaves a trailing space after the single-space separator.
     */
    public static final h buildSubtotalString(boolean includeTotalPrice, BasketTotalPrice basketTotalPrice,
            r composer, int changed) {
        if (t.j()) {
            t.m(542062404, changed, -1,
                    "com.renmero.mobile.android.feature.basket.ui.split.components.buildSubtotalString (CheckoutGroupSummary.kt:60)");
        }
        composer.X(1230932058);
        h.b builder = new h.b(0, 1, null);
        SaltTheme theme = SaltTheme.INSTANCE;
        // The index from s is handed back to p in the finally block, so the first styled section
        // is closed even if appending throws.
        int labelStyleIndex = builder.s(theme.getTypography(composer, 6).getSubtitle().N());
        try {
            // The resource text always comes first, in the subtitle style.
            builder.k(androidx.compose.ui.res.h.c(R.string.splittingTheOrder_checkoutGroupScreen_subtotal, composer,
                    0));
            if (includeTotalPrice) {
                builder.k(" ");
                builder.k(basketTotalPrice.getFormattedTotal());
            }
        } finally {
            builder.p(labelStyleIndex);
        }
        // The second section uses the detail style and always starts with a space, even when the
        // secondary text is null.
        int detailStyleIndex = builder.s(theme.getTypography(composer, 6).getDetail().N());
        try {
            builder.k(" ");
            if (includeTotalPrice) {
                // Only in the with-total form is the secondary text passed through
                // CharSequenceUnwrapper.unwrap before appending.
                CharSequence detailText = basketTotalPrice.getSecondaryText();
                builder.append(detailText != null ? CharSequenceUnwrapper.unwrap(detailText) : "");
            } else {
                CharSequence detailText = basketTotalPrice.getSecondaryText();
                // The without-total form appends the secondary CharSequence unchanged.
                builder.append(detailText != null ? detailText : "");
            }
        } finally {
            builder.p(detailStyleIndex);
        }
        h subtotal = builder.u();
        composer.R();
        if (t.j()) {
            t.l();
        }
        return subtotal;
    }
}
