/*
 * Builds one row of an order summary: a label made from the LabelData title and optional note,
 * followed by an amount text. orderSummaryLineStyle takes raw AmountData, turns it into annotated
 * text with OrderSummaryFormatter.toAnnotatedString and hands the result to orderSummaryLine.
 * orderSummaryLine builds a plain-text content description and a styled label, then emits the
 * label and the amount inside a row spaced by the theme's item spacing. Each composable packs
 * per-argument results into dirty in three-bit groups, the first argument at mask 0xe and the
 * second at 0x70. On exit each one registers a lambda on composer.l() that calls its restart
 * helper with the original arguments.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.h;
import androidx.compose.ui.text.SpanStyle;

import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.LabelData;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class OrderSummaryLineKt {
    /**
     * Restart helper: calls orderSummaryLine again with the captured arguments, after setting bit
     * 0 of changed and passing it through w3.a. The force argument is not used.
     */
    public static Unit restartOrderSummaryLine(LabelData labelData, h amountLabel, int changed,
            androidx.compose.runtime.r composer, int force) {
        orderSummaryLine(labelData, amountLabel, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart helper for orderSummaryLineStyle, built the same way as the one above.
     */
    public static Unit restartOrderSummaryLineStyle(LabelData labelData, AmountData amountData, int changed,
            androidx.compose.runtime.r composer, int force) {
        orderSummaryLineStyle(labelData, amountData, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * amountLabel arrives as already-built text, and labelData must be non-null because getTitle
     * is called on it without a check. The label is given the remaining row width and the amount
     * follows it.
     */
    public static final void orderSummaryLine(LabelData labelData, h amountLabel,
            androidx.compose.runtime.r parentComposer, int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(1427082076);
        int dirty;
        // When the caller set no bits in mask 6 for labelData, the value is checked here and dirty
        // gets 4 or 2. Bit 8 of changed picks which of the two composer checks is used. Otherwise
        // the caller's bits are kept as they are.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.W(labelData) : composer.G(labelData)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // amountLabel fills the 0x30 group with 32 or 16. Unlike the label, it has no bit-0x40
        // alternative check.
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(amountLabel) ? 32 : 16;
        }
        // dirty & 0x13 equals 18 only when bit 0 is clear and the two groups hold 2 and 16. For
        // example, dirty 0x12 makes the first argument false. When the call returns false, the
        // else branch calls composer.N() instead of building the row.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1427082076, dirty, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderSummaryLine (OrderSummaryLine.kt:38)");
            }
            CharSequence title = labelData.getTitle();
            CharSequence note = labelData.getNote();
            boolean boldTitle = labelData.getBoldTitle();
            // The description is the title, then ", " and the unwrapped note when there is one,
            // then ", " and the amount. For example, title "Subtotal", no note and amount "10.00"
            // give "Subtotal, 10.00". Only the note passes through CharSequenceUnwrapper.unwrap.
            StringBuilder builder = new StringBuilder();
            builder.append(title);
            if (note != null) {
                builder.append(", ");
                builder.append(CharSequenceUnwrapper.unwrap(note));
            }
            String contentDescription = builder.append(", ").append(amountLabel).toString();
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fullWidth = a4.h(modifier, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r padded = e3.q(fullWidth, 0.0F, theme.getSpacing(composer, 6).getItemSpacing(), 0.0F,
                    0.0F, 13, null);
            // The semantics lambda is stored in the composer slot. A new one is built only when
            // the description check reports a change or composer.E() returns the value of
            // r.a_5.a(). Otherwise the stored lambda is reused.
            boolean descriptionChanged = composer.W(contentDescription);
            Object semantics = composer.E();
            if (descriptionChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1) receiver -> applyLineSemantics$lambda$5$lambda$4(contentDescription,
                        (j1) receiver);
                composer.v(semantics);
            }
            androidx.compose.ui.r semanticsModifier = a0.a(padded, (Function1) semantics);
            z0 measurePolicy = t3.b(k.a.r(theme.getSpacing(composer, 6).getItemSpacing()),
                    androidx.compose.ui.c.a_5.l(), composer, 0);
            int keyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, semanticsModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 constructor = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            x3 rowScope = x3.a_5;
            SpanStyle titleStyle;
            // boldTitle selects the bold or regular typography span for the title. Each branch has
            // its own key in its composer.X/composer.R pair, so the two paths stay distinct.
            if (boldTitle) {
                composer.X(46036194);
                titleStyle = theme.getTypography(composer, 6).getBoldStyle().N();
                composer.R();
            } else {
                composer.X(46113539);
                titleStyle = theme.getTypography(composer, 6).getRegularStyle().N();
                composer.R();
            }
            composer.X(1664058945);
            h.b textBuilder = new h.b(0, 1, null);
            // The index returned by textBuilder.s is handed to textBuilder.p inside finally, so
            // the pairing holds even if append throws.
            int titleIndex = textBuilder.s(titleStyle);
            try {
                textBuilder.append(title);
            } finally {
                textBuilder.p(titleIndex);
            }
            // A note adds one space and then the note under the theme's note style. Here the note
            // is appended as given, not unwrapped. The empty else branch still opens and closes
            // its own keyed group.
            if (note != null) {
                composer.X(1540854896);
                textBuilder.k(" ");
                int noteIndex = textBuilder.s(theme.getTypography(composer, 6).getNoteStyle().N());
                try {
                    textBuilder.append(note);
                } finally {
                    textBuilder.p(noteIndex);
                }
                composer.R();
            } else {
                composer.X(1541026915);
                composer.R();
            }
            h labelText = textBuilder.u();
            composer.R();
            // The label text uses the regular typography and receives the row scope with weight
            // 1.0F. The amount text that follows uses the bold typography.
            sd.i(labelText, androidx.compose.foundation.layout.w3.c(rowScope, modifier, 1.0F, false, 2, null), 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    theme.getTypography(composer, 6).getRegularStyle(), composer, 0, 0, 262140);
            // dirty >> 3 & 0xe moves the amountLabel group down into the first-argument position.
            // For example, dirty 0x24 becomes 0x4.
            sd.i(amountLabel, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    theme.getTypography(composer, 6).getBoldStyle(), composer, dirty >> 3 & 0xe, 0, 262142);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures the caller's original changed value, not dirty.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartOrderSummaryLine(labelData, amountLabel, changed, nextComposer,
                    force));
        }
    }

    /**
     * Entry point for raw AmountData: it formats the amount and then delegates the whole layout to
     * orderSummaryLine.
     */
    public static final void orderSummaryLineStyle(LabelData labelData, AmountData amountData,
            androidx.compose.runtime.r parentComposer, int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(588597741);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(labelData) : composer.G(labelData)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Here the amount group also uses bit 0x40 to choose between the two checks, as
            // labelData does with bit 8.
            dirty |= ((changed & 0x40) == 0 ? composer.W(amountData) : composer.G(amountData)) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(588597741, dirty, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderSummaryLine (OrderSummaryLine.kt:26)");
            }
            // The formatter receives the amount bits shifted into the first-argument group,
            // combined with AmountData.$stable. orderSummaryLine gets the labelData bits unchanged
            // and its amount group left at 0, so it checks the formatted text itself.
            orderSummaryLine(labelData,
                    OrderSummaryFormatter.toAnnotatedString(amountData, composer,
                            AmountData.$stable | dirty >> 3 & 0xe),
                    composer, dirty & 0xe | LabelData.$stable);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartOrderSummaryLineStyle(labelData, amountData, changed,
                    nextComposer, force));
        }
    }

    /**
     * Body of the cached semantics lambda: passes the receiver and the prebuilt description string
     * to f1.g0.
     */
    public static final Unit applyLineSemantics$lambda$5$lambda$4(String contentDescription, j1 receiver) {
        androidx.compose.ui.semantics.f1.g0(receiver, contentDescription);
        return Unit.INSTANCE;
    }
}
