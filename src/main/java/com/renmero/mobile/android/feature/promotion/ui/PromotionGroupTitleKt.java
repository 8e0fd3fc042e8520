/*
 * Builds a promotion group title as a single row: an optional icon followed by the text from
 * title.getTitleText(). When getShowTick() is true, the icon is drawn and the row carries a
 * content description built from the same title text. When it is false, neither is added. At the
 * end, the function registers a lambda that calls restartPromotionGroupTitle, which calls
 * PromotionGroupTitle again with the original arguments.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.StringIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PromotionGroupTitleKt {
    /**
     * Re-entry point used by the lambda registered at the end of PromotionGroupTitle. It passes
     * changed with bit 1 set through w3.a. The trailing int is ignored.
     */
    public static Unit restartPromotionGroupTitle(ComboPromotionTitle title, int changed,
            androidx.compose.runtime.r composer, int ignored) {
        PromotionGroupTitle(title, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void PromotionGroupTitle(ComboPromotionTitle title, androidx.compose.runtime.r composer,
            int changed) {
        // dirty starts as the caller's changed bits. When bits 2 and 4 (mask 6) of changed are
        // clear, the title is checked and dirty gets 4 (check true) or 2 (check false) OR'd in.
        // Bit 8 of changed decides whether W or G performs that check. For example, with changed =
        // 0 and W(title) returning false, dirty becomes 2.
        int dirty = changed;
        androidx.compose.runtime.r startedComposer = composer.h(-264928464);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? startedComposer.W(title) : startedComposer.G(title)) ? 4 : 2) | changed;
        }
        // The first argument is false only when dirty's low two bits are exactly 2, which is the
        // value left by a false title check. In that case the decision rests on the second
        // argument. When the branch is not taken, the else branch calls N() and builds nothing.
        if (startedComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-264928464, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.PromotionGroupTitle (PromotionGroupTitle.kt:17)");
            }
            Object[] formatArgs = new Object[1];
            // The visible text and the description argument both come from getTitleText() rendered
            // with toString().
            String titleText = title.getTitleText().toString();
            formatArgs[0] = titleText;
            // The string resource receives titleText as its single format argument. This is why
            // titleText is computed once and reused for the visible text further down.
            String contentDescription = h.d(StringIds.promotionGroupTitleDescription, formatArgs, startedComposer, 0);
            // Starts empty and only gains the description when getShowTick() is true. The padding
            // is built separately and applied in front of it when the two are combined.
            androidx.compose.ui.r semanticsModifier = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The padding wraps the initial empty modifier, not the one that later gains
            // semantics. This keeps the spacing the same whether or not a description is added.
            androidx.compose.ui.r paddedModifier = e3.m(semanticsModifier,
                    theme.getSpacing(startedComposer, 6).getSmall());
            if (title.getShowTick()) {
                startedComposer.X(1666454700);
                boolean descriptionChanged = startedComposer.W(contentDescription);
                Object semanticsBlock = startedComposer.E();
                // A new lambda is built only when the description differs from the previous one,
                // or when E() returns the a_5.a() sentinel. Otherwise the stored object is reused,
                // so an unchanged title yields the same semantics block.
                if (descriptionChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                    semanticsBlock = (Function1<j1, Unit>) receiver -> applyContentDescription(contentDescription,
                            receiver);
                    startedComposer.v(semanticsBlock);
                }
                semanticsModifier = a0.a(semanticsModifier, (Function1) semanticsBlock);
                startedComposer.R();
            } else {
                // Both branches pair an X call with an R call, each under its own key. This keeps
                // the call sequence balanced whichever branch runs.
                startedComposer.X(1666621666);
                startedComposer.R();
            }
            // Padding comes first in the chain and the optional semantics second.
            androidx.compose.ui.r rowModifier = paddedModifier.k1(semanticsModifier);
            // Children in the row are separated by the theme's small spacing.
            z0 rowPolicy = t3.b(androidx.compose.foundation.layout.k.a.r(theme.getSpacing(startedComposer, 6).getSmall()),
                    c.a_5.l(), startedComposer, 0);
            int rowKey = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            androidx.compose.runtime.f0 rowLocals = startedComposer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(startedComposer, rowModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 rowConstructor = nodeFactory.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(rowConstructor);
            } else {
                startedComposer.u();
            }
            // The measure policy, locals, key and materialised modifier are written onto the row
            // through rowUpdater, in the order the node factory supplies the setters.
            androidx.compose.runtime.r rowUpdater = b6.c(startedComposer);
            b6.g(rowUpdater, rowPolicy, nodeFactory.m());
            b6.g(rowUpdater, rowLocals, nodeFactory.o());
            b6.g(rowUpdater, rowKey, nodeFactory.l());
            b6.f(rowUpdater, nodeFactory.j());
            b6.g(rowUpdater, rowMaterialized, nodeFactory.n());
            x3 rowScope = x3.a_5;
            if (title.getShowTick()) {
                startedComposer.X(-258917826);
                // The icon is drawn only in the tick case, using the theme's iconPrimary colour.
                // The icon call gets no text of its own.
                n6.d(d.c(DrawableIds.promotionGroupIcon, startedComposer, 0), null, null,
                        theme.getColors(startedComposer, 6).getIconPrimary(), startedComposer,
                        androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 4);
                startedComposer.R();
            } else {
                startedComposer.X(-258731082);
                startedComposer.R();
            }
            // The row always ends with the same titleText used in the description, in heading
            // typography.
            sd.h(titleText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(startedComposer, 6).getHeading(), startedComposer, 0, 0, 131070);
            startedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        // The restart lambda captures the original title and changed bits. The next call therefore
        // sees the same inputs, with only the composer and its change flags being new.
        s4 scope = startedComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> restartPromotionGroupTitle(title, changed, nextComposer,
                    nextChanged));
        }
    }

    /**
     * Body of the semantics lambda. It hands the description and receiver to f1.g0 and returns
     * Unit so that it fits Function1<j1, Unit>.
     */
    public static final Unit applyContentDescription(String contentDescription, j1 receiver) {
        f1.g0(receiver, contentDescription);
        return Unit.INSTANCE;
    }
}
