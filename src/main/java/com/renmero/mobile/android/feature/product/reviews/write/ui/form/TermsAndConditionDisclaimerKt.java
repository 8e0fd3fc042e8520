/*
 * Shows the review-terms disclaimer: a string resource goes through SpannedTextConverter and is
 * drawn by sd.i in the theme's caption style, inside one box node whose own modifier carries a
 * semantics block. TermsAndConditionDisclaimer resolves the optional modifier from the defaults
 * mask and reads the dirty bits to decide whether to run its body or skip it. In both cases it
 * then registers termsAndConditionDisclaimerRestart, so a later restart re-enters with the same
 * arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui.form;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Abstract and holding only static members, so it serves as a namespace for the composable and its
 * helpers.
 */
public abstract class TermsAndConditionDisclaimerKt {
    /**
     * Restart entry registered at the end of TermsAndConditionDisclaimer. It ORs bit 0 into
     * changed before re-entering. With bit 0 set, dirty & 3 can only be 1 or 3, so the skip test
     * never sees 2 and the body runs again. Example: a stored changed of 2 becomes 3, and 3 & 3 is
     * 3.
     */
    public static Unit termsAndConditionDisclaimerRestart(r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        TermsAndConditionDisclaimer(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void TermsAndConditionDisclaimer(r modifier, androidx.compose.runtime.r composer,
            final int changed, final int defaults) {
        // The modifier's slot is bits 1 and 2: the value 2 marks the argument as unchanged and 4
        // as changed. Bit 0 is the force bit that the restart path adds.
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-656033638);
        // Bit 0 of defaults means the caller omitted modifier. The slot is then forced to 6, and
        // r.M0 replaces the modifier only inside the body.
        int modifierDefault = defaults & 1;
        r actualModifier = modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // restartComposer.W is consulted only when the caller left both slot bits clear. Its
            // result picks 4 or 2.
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        // The body is skipped only when dirty & 3 is exactly 2, meaning the unchanged bit is set
        // and the force bit is clear. Example: an unchanged modifier gives 2 and reaches N() in
        // the else branch. A defaulted one gives 6, and 6 & 3 is also 2, so it can skip too.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            // The t.m call and the closing t.l() are both guarded by t.j(), so they stay paired.
            if (t.j()) {
                t.m(-656033638, dirty, -1,
                        "com.renmero.mobile.android.feature.product.reviews.write.ui.form.TermsAndConditionDisclaimer (TermsAndConditionDisclaimer.kt:18)");
            }
            r.a modifierCompanion = r.M0;
            // The lambda is built only when E() returns the a_5.a() sentinel, and it is then
            // passed to v. Otherwise the object from E() is used as it is.
            Object semanticsBlock = restartComposer.E();
            if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1<j1, Unit>) receiver -> emptySemantics(receiver);
                restartComposer.v(semanticsBlock);
            }
            // Merges the disclaimer's descendants into one semantics node.
            r boxModifier = a0.c(modifierCompanion, true, (Function1) semanticsBlock);
            // This box node gets modifierCompanion plus semantics, not actualModifier. The
            // caller's modifier reaches only the text inside.
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, boxModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            // Each value gathered above is written through b6.g together with its matching setter
            // from nodeCompanion. The modifier is written last, after the b6.f call.
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            z boxScope = z.a;
            // The resource string is the only input. The trailing 1 and nulls are fixed arguments
            // of parseHtmlWithUrlsDefaults.
            h disclaimerText = SpannedTextConverter.parseHtmlWithUrlsDefaults(
                    androidx.compose.ui.res.h.c(ResourceIds.write_review_terms_disclaimer, restartComposer, 0), null,
                    1, null);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(restartComposer, 6).getCaption();
            sd.i(disclaimerText, a4.h(actualModifier, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, textStyle, restartComposer, 0, 0, 262140);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // l() can return null, and then no restart lambda is registered. Otherwise the lambda
        // captures the resolved modifier and the caller's original changed and defaults.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r restartModifier = actualModifier;
            scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (nextComposer,
                    force) -> termsAndConditionDisclaimerRestart(restartModifier, changed, defaults, nextComposer,
                            force));
        }
    }

    /**
     * Leaves its receiver untouched, so the block given to a0.c beside the true flag sets no
     * properties of its own.
     */
    public static final Unit emptySemantics(j1 receiver) {
        return Unit.INSTANCE;
    }
}
