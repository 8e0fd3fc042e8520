/*
 * Builds the basket summary title: header text, formatted total and optional secondary text.
 * `showTotalBelow` decides whether the total sits inline after the header or is placed once more
 * after the inner block. `SummaryTitleContent` joins these pieces into one comma-separated
 * description. It keeps the lambda that applies the description in the composer and attaches it to
 * the outer row through `applyTitleSemantics`. The inner block's content lambda calls
 * `titleItemsContent`, which forwards to `SummaryTitleItems` to place the individual pieces.
 * `restartSummaryTitleContent` lets the registered scope run `SummaryTitleContent` again with the
 * captured arguments.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d1;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.p1;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SummaryTitleContent {

    /**
     * Content-lambda adapter: the inner block's scope arrives as `row` and is handed, together
     * with the header, flag and totals, to `SummaryTitleItems`.
     */
    public static Unit titleItemsContent(String headerTextStringId, boolean showTotalBelow, BasketTotalPrice totalPrice, p1 row, androidx.compose.runtime.r composer, int changed) {
        return SummaryTitleItems(headerTextStringId, showTotalBelow, totalPrice, row, composer, changed);
    }

    /**
     * Called from the registered scope lambda; it re-runs the composable with the lowest bit of
     * `changed` set and ignores `nextChanged`.
     */
    public static Unit restartSummaryTitleContent(String headerTextStringId, BasketTotalPrice totalPrice, boolean showTotalBelow, androidx.compose.ui.r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int nextChanged) {
        SummaryTitleContent(headerTextStringId, totalPrice, showTotalBelow, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SummaryTitleContent(String headerTextStringId, BasketTotalPrice totalPrice, boolean showTotalBelow, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r current = composer.h(191023944);
        if ((changed & 6) == 0) {
            dirty = (current.W(headerTextStringId) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // For `totalPrice`, bit `0x40` of `changed` chooses between `current.W` and
            // `current.G` to test the value; either result then adds 32 or 16.
            dirty |= ((changed & 0x40) == 0 ? current.W(totalPrice) : current.G(totalPrice)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.a(showTotalBelow) ? 256 : 128;
        }
        // Bit 8 of `defaults` marks `modifier` as omitted. The body then swaps in `r.M0`, and the
        // restart lambda captures that replaced value while still passing `defaults`.
        int modifierDefault = defaults & 8;
        androidx.compose.ui.r rowModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            rowModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            rowModifier = modifier;
            dirty |= current.W(modifier) ? 2048 : 1024;
        } else {
            rowModifier = modifier;
        }
        if (current.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                rowModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(191023944, dirty, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryTitleContent (SummaryTitleContent.kt:24)");
            }
            // Single accessibility description for the whole title, in the order it is shown.
            StringBuilder builder = new StringBuilder();
            // The appends follow the visual order, with a separator only when something is already
            // in the builder. Example: header "Basket", total "12.50", secondary "3 items" and
            // `showTotalBelow` false give "Basket, 12.50, 3 items". An empty header, null
            // secondary and `showTotalBelow` true give just "12.50".
            builder.append(headerTextStringId);
            if (!showTotalBelow && totalPrice.getFormattedTotal().length() > 0) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(totalPrice.getFormattedTotal());
            }
            // The description uses `CharSequenceUnwrapper.unwrap` on the secondary text, while
            // `SummaryTitleItems` shows `secondaryText.toString()`.
            CharSequence secondaryText = totalPrice.getSecondaryText();
            if (secondaryText != null) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(CharSequenceUnwrapper.unwrap(secondaryText));
            }
            if (showTotalBelow && totalPrice.getFormattedTotal().length() > 0) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(totalPrice.getFormattedTotal());
            }
            String description = builder.toString();
            // The lambda is rebuilt and stored with `current.v` only when the description changed,
            // or when the remembered slot equals `r.a_5.a()`; otherwise the stored lambda is
            // reused.
            boolean descriptionChanged = current.W(description);
            Object semantics = current.E();
            if (descriptionChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> applyTitleSemantics(description, receiver);
                current.v(semantics);
            }
            // The lambda is attached to the caller's modifier on the outer row, so the one
            // description covers both the inner block and any total shown below it.
            androidx.compose.ui.r semanticsModifier = a0.a(rowModifier, (Function1) semantics);
            z0 measurePolicy = t3.b(k.a.j(), androidx.compose.ui.c.a_5.l(), current, 0);
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b(current, 0));
            f0 localMap = current.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(current, semanticsModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (current.k() == null) {
                androidx.compose.runtime.m.d();
            }
            current.J();
            if (current.f()) {
                current.M(nodeFactory);
            } else {
                current.u();
            }
            androidx.compose.runtime.r updater = b6.c(current);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            // The inner block's modifier comes from `w3.c` with `1.0F` and `false`. Its children
            // come from a lambda created under `2064996447`, the same number `SummaryTitleItems`
            // passes to `t.m`.
            d1.h(androidx.compose.foundation.layout.w3.c(x3.a_5, androidx.compose.ui.r.M0, 1.0F, false, 2, null), null,
                    null, null, 0, 0,
                    p.d(2064996447, true,
                    (kotlin.jvm.functions.Function3) (item, itemComposer, itemChanged) -> titleItemsContent(headerTextStringId, showTotalBelow, totalPrice, (p1) item,
                    (androidx.compose.runtime.r) itemComposer, (Integer) itemChanged), current, 54), current, 1572864, 62);
            // Below placement passes the formatted total in title typography even when it is
            // empty; the inline path in `SummaryTitleItems` requires a non-empty total.
            if (showTotalBelow) {
                current.X(860114069);
                sd.h(totalPrice.getFormattedTotal(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        SaltTheme.INSTANCE.getTypography(current, 6).getTitle(), current, 0, 0, 131070);
                current.R();
            } else {
                current.X(860245726);
                current.R();
            }
            // Closes the outer row node opened earlier with `current.J()`.
            current.x();
            if (t.j()) {
                t.l();
            }
        } else {
            current.N();
        }
        // When `current.l()` returns a scope, the lambda keeps the header, total, flag and the
        // possibly defaulted modifier so the scope can call `restartSummaryTitleContent`.
        s4 scope = current.l();
        if (scope != null) {
            androidx.compose.ui.r capturedModifier = rowModifier;
            scope.a((nextComposer, nextChanged) -> restartSummaryTitleContent(headerTextStringId, totalPrice, showTotalBelow, capturedModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Passes the combined description to `f1.g0` and then calls `f1.u` on the same receiver. It
     * returns `Unit` so it fits the stored `Function1`.
     */
    public static final Unit applyTitleSemantics(String description, j1 receiver) {
        androidx.compose.ui.semantics.f1.g0(receiver, description);
        androidx.compose.ui.semantics.f1.u(receiver);
        return Unit.INSTANCE;
    }

    /**
     * Places the title pieces inside the inner block, using `row.b` for each item's modifier.
     * Change bits for `row` are added only when `changed` does not already carry them.
     */
    public static final Unit SummaryTitleItems(String headerTextStringId, boolean showTotalBelow, BasketTotalPrice totalPrice, p1 row, androidx.compose.runtime.r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(row) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(2064996447, changed, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryTitleContent.<anonymous>.<anonymous> (SummaryTitleContent.kt:48)");
            }
            // An empty header is skipped outright, so nothing is placed for it; each skipped
            // branch still opens and closes its own group.
            if (headerTextStringId.length() > 0) {
                composer.X(1492632886);
                sd.h(headerTextStringId, row.b(androidx.compose.ui.r.M0), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131068);
                composer.R();
            } else {
                composer.X(1492813027);
                composer.R();
            }
            // The inline total gets a leading space so it does not run into the header text; it
            // appears only when the total is not shown below and is non-empty.
            if (!showTotalBelow && totalPrice.getFormattedTotal().length() > 0) {
                composer.X(1492899269);
                androidx.compose.ui.r totalModifier = row.b(androidx.compose.ui.r.M0);
                sd.h(" " + totalPrice.getFormattedTotal(), totalModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        SaltTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131068);
                composer.R();
            } else {
                composer.X(1493095747);
                composer.R();
            }
            CharSequence secondaryText = totalPrice.getSecondaryText();
            // Secondary text is preceded by a `d4.a` element whose modifier comes from `a4.v` with
            // the theme's `itemSpacing`, and it uses caption typography.
            if (secondaryText == null) {
                composer.X(1493135364);
                composer.R();
            } else {
                composer.X(1493135365);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                SaltTheme theme = SaltTheme.INSTANCE;
                d4.a(a4.v(modifierCompanion, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
                androidx.compose.ui.r secondaryModifier = row.b(modifierCompanion);
                sd.h(secondaryText.toString(), secondaryModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(composer, 6).getCaption(), composer, 0, 0, 131068);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Returns `Unit` whether or not the body ran, so `titleItemsContent` can hand it back as
        // the lambda result.
        return Unit.INSTANCE;
    }
}
