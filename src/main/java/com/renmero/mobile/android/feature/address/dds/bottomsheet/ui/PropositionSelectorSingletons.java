/*
 * Holds one composable lambda that draws a loading placeholder: a column of three rows, each an
 * icon skeleton beside a title and a body text skeleton, and then a button skeleton. The lambda is
 * created once, at class initialisation, as the result of p.b applied to the key -1811281594 and a
 * reference to loadingSkeletonContent. getPropositionSelectorLambda hands out that stored object.
 * loadingSkeletonContent reads spacing and typography from SaltTheme through the composer on every
 * call. The two static fields are the only state.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PropositionSelectorSingletons {
    /**
     * Instance access is needed only for getPropositionSelectorLambda, the one non-static method.
     */
    public static final PropositionSelectorSingletons INSTANCE = new PropositionSelectorSingletons();
    /**
     * Public and non-final, so reassigning it changes what getPropositionSelectorLambda returns.
     * The key -1811281594 passed here is also passed to t.m inside loadingSkeletonContent.
     */
    public static Function2 loadingSkeleton = p.b(-1811281594, false, (Function2<androidx.compose.runtime.r, Integer, Unit>) PropositionSelectorSingletons::loadingSkeletonContent);

    public static Unit loadingSkeletonContent(androidx.compose.runtime.r composer, int changed) {
        // The first argument is false when the low two bits of changed equal 2, e.g. changed 2
        // gives false while 0 or 1 give true. When composer.r returns false, only composer.N()
        // runs and none of the skeleton calls are made.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            // The t.m call and the t.l() call at the end share the same t.j() guard, so both run
            // or neither does.
            if (t.j()) {
                t.m(-1811281594, changed, -1, "com.renmero.mobile.android.feature.address.dds.bottomsheet.ui.ComposableSingletons$PropositionSelectorBottomSheetKt.lambda$-1811281594.<anonymous> (PropositionSelectorBottomSheet.kt:452)");
            }
            // Content spacing is the one spacing used for the outer block, each row, each icon and
            // the footer; only the title skeleton uses text spacing.
            androidx.compose.ui.r columnModifier = e3.o(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing(), 0.0F, 2, null);
            z0 columnPolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), composer, 0);
            // Long.hashCode folds the 64-bit value into an int by XORing its high and low halves;
            // e.g. 0x0000000100000002 becomes 3.
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a columnNode = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = columnNode.k();
            // This check, composer.J(), the composer.f() choice and five b6 calls repeat verbatim
            // for each row and each text block. They differ only in the policy, locals, hash and
            // modifier prepared just before.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, columnNode.m());
            b6.g(columnUpdater, columnLocals, columnNode.o());
            b6.g(columnUpdater, columnKeyHash, columnNode.l());
            b6.f(columnUpdater, columnNode.j());
            b6.g(columnUpdater, columnMaterialized, columnNode.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            // This call and composer.R() after the loop bracket the whole loop.
            composer.X(-1676167318);
            // Three placeholder rows, each an icon skeleton beside two text skeletons
            for (int row = 0; row < 3; row++) {
                // Three passes give three icon skeletons and six typography skeletons.
                androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
                androidx.compose.ui.r rowFill = a4.h(modifier, 0.0F, 1, null);
                SaltTheme theme = SaltTheme.INSTANCE;
                androidx.compose.ui.r rowModifier = e3.q(rowFill, 0.0F, 0.0F, 0.0F, theme.getSpacing(composer, 6).getContentSpacing(), 7, null);
                k arrangement = k.a;
                k.e rowArrangement = arrangement.j();
                androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
                z0 rowPolicy = t3.b(rowArrangement, alignment.l(), composer, 0);
                int rowKeyHash = Long.hashCode(m.b(composer, 0));
                f0 rowLocals = composer.t();
                androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
                Function0 rowFactory = node.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(rowFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowPolicy, node.m());
                b6.g(rowUpdater, rowLocals, node.o());
                b6.g(rowUpdater, rowKeyHash, node.l());
                b6.f(rowUpdater, node.j());
                b6.g(rowUpdater, rowMaterialized, node.n());
                x3 rowScope = x3.a_5;
                SaltIconSkeleton.SaltIconSkeletonContent(e3.q(modifier, 0.0F, 0.0F, theme.getSpacing(composer, 6).getContentSpacing(), 0.0F, 11, null), null, composer, 0, 2);
                z0 textPolicy = g0.a(arrangement.k(), alignment.k(), composer, 0);
                int textKeyHash = Long.hashCode(m.b(composer, 0));
                f0 textLocals = composer.t();
                androidx.compose.ui.r textMaterialized = androidx.compose.ui.m.h(composer, modifier);
                Function0 textFactory = node.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(textFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r textUpdater = b6.c(composer);
                b6.g(textUpdater, textPolicy, node.m());
                b6.g(textUpdater, textLocals, node.o());
                b6.g(textUpdater, textKeyHash, node.l());
                b6.f(textUpdater, node.j());
                b6.g(textUpdater, textMaterialized, node.n());
                androidx.compose.foundation.layout.k0 textScope = androidx.compose.foundation.layout.k0.a_5;
                // The title skeleton takes title typography and the theme's text spacing; the body
                // skeleton below takes body typography, no spacing, and 6 rather than 0 as its
                // fourth argument.
                SaltTypographySkeleton.SaltTypographySkeletonContent(e3.q(a4.h(modifier, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, theme.getSpacing(composer, 6).getTextSpacing(), 7, null), theme.getTypography(composer, 6).getTitle(), composer, 0, 0);
                SaltTypographySkeleton.SaltTypographySkeletonContent(a4.h(modifier, 0.0F, 1, null), theme.getTypography(composer, 6).getBody(), composer, 6, 0);
                // Two composer.x() calls end each pass, one for each composer.J() made in it, for
                // the row and its text block.
                composer.x();
                composer.x();
            }
            composer.R();
            androidx.compose.ui.r.a footerModifier = androidx.compose.ui.r.M0;
            SaltTheme footerTheme = SaltTheme.INSTANCE;
            // After the rows, d4.a gets a modifier sized by content spacing, then one full-width
            // button skeleton follows.
            d4.a(a4.i(footerModifier, footerTheme.getSpacing(composer, 6).getContentSpacing()), composer, 0);
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(e3.o(a4.h(footerModifier, 0.0F, 1, null), 0.0F, footerTheme.getSpacing(composer, 6).getContentSpacing(), 1, null), null, false, composer, 0, 6);
            // Matches the composer.J() made for the outer block before the loop.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getPropositionSelectorLambda() {
        // Repeated calls return the same object unless the field was reassigned.
        return loadingSkeleton;
    }
}
