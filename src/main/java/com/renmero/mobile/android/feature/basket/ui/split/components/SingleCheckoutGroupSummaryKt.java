/*
 * Draws a checkout-group block: an expandable header and, when line items exist, a list of
 * order-summary lines followed by a divider. SingleCheckoutGroupSheet reads default bits from i2
 * and substitutes an empty list or a no-op callback. It then opens a layout node padded by the
 * theme content padding and emits the header with the callback as its action. Finally it passes
 * d.c a stored Function1 that goes through addGroupItems to addSummaryItems, which adds one row
 * per SummaryLineUI. A lambda registered on rVarH.l() afterwards re-enters through
 * updateSingleCheckoutGroupSheet with the original i and i2.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.accordion.ExpandableHeaderKt;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.LabelData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI;
import com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderSummaryLineKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SingleCheckoutGroupSummaryKt {

    // Re-runs the sheet on recomposition with the caller's change flags.
    public static Unit updateSingleCheckoutGroupSheet(List<SummaryLineUI> list, Function0 function0, int i, int i2, r rVar, int i3) {
        SingleCheckoutGroupSheet(list, function0, rVar, w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Stands in for function0 when bit 1 of i2 is set; it returns Unit.INSTANCE and does nothing
     * else.
     */
    public static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Swaps the argument order: the list comes first here but second in addSummaryItems.
     */
    public static final Unit addGroupItems(List<SummaryLineUI> $lineItems, q0 $this$LazyColumn) {
        addSummaryItems($this$LazyColumn, $lineItems);
        return Unit.INSTANCE;
    }

    public static final void SingleCheckoutGroupSheet(List<SummaryLineUI> list, Function0 function0, r rVar2, final int i, final int i2) {
        List<SummaryLineUI> lineItems = list;
        r rVarH = rVar2.h(922226493);
        // Bits of i2 mark parameters left to their defaults.
        int listDefaulted = i2 & 1;
        int vi;
        // A defaulted list sets 6 directly, so neither W nor G is called on it. Otherwise, if bits
        // 1–2 of i are clear, bit 3 chooses the check: clear uses rVarH.W, set uses rVarH.G, and
        // the result adds 4 or 2.
        if (listDefaulted != 0) {
            vi = i | 6;
        } else if ((i & 6) == 0) {
            vi = i | (((i & 8) == 0 ? rVarH.W(list) : rVarH.G(list)) ? 4 : 2);
        } else {
            vi = i;
        }
        // vi2 is the default bit for function0 (bit 1 of i2), not a flags value. When it is set,
        // 48 is added; otherwise rVarH.G adds 32 or 16.
        int vi2 = i2 & 2;
        Function0 function02;
        if (vi2 != 0) {
            vi |= 48;
            function02 = function0;
        } else if ((i & 48) == 0) {
            function02 = function0;
            vi |= rVarH.G(function0) ? 32 : 16;
        } else {
            function02 = function0;
        }
        // 19 is 16 + 2 + 1. vi = 18 (2 | 16) gives 18 and passes false, while vi = 20 (4 | 16)
        // gives 16 and passes true.
        if (rVarH.r((vi & 19) != 18, vi & 1)) {
            // Defaults are applied only in this branch, so the trailing lambda captures the
            // substituted values when the body ran and the passed-in values when it was skipped.
            // The re-run applies defaults again from i2 in either case.
            if (listDefaulted != 0) {
                lineItems = CollectionsKt.emptyList();
            }
            if (vi2 != 0) {
                // The no-op lambda is created and stored through rVarH.v only while rVarH.E()
                // returns r.a_5.a(); later runs reuse the stored object.
                Object objE = rVarH.E();
                if (objE == r.a_5.a()) {
                    objE = new Function0() {
                        @Override
                        public final Object invoke() {
                            return SingleCheckoutGroupSummaryKt.doNothing();
                        }
                    };
                    rVarH.v(objE);
                }
                function02 = (Function0) objE;
            }
            if (t.j()) {
                t.m(922226493, vi, -1, "com.renmero.mobile.android.feature.basket.ui.split.components.SingleCheckoutGroupSheet (SingleCheckoutGroupSummary.kt:25)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            float spacing = saltTheme.getSpacing(rVarH, 6).getContentPadding();
            // The first three padding values are the content padding and the fourth is 0.0f, and 8
            // sets only bit 3. Likewise, 13 (1 + 4 + 8) at the divider marks the first, third and
            // fourth values, the ones given as 0.0f there.
            androidx.compose.ui.r rVarQ = e3.q(androidx.compose.ui.r.M0, saltTheme.getSpacing(rVarH, 6).getContentPadding(), spacing, saltTheme.getSpacing(rVarH, 6).getContentPadding(), 0.0f, 8, null);
            // Column layout node holding the header and the summary lines.
            z0 zVarA = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), rVarH, 0);
            int iB = Long.hashCode(m.b(rVarH, 0));
            f0 fVarT = rVarH.t();
            androidx.compose.ui.r rVarMaterialized = androidx.compose.ui.m.h(rVarH, rVarQ);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 function0K = nodeCompanion.k();
            if (rVarH.k() == null) {
                m.d();
            }
            // The header, list and divider are all emitted between rVarH.J() and the rVarH.x()
            // after the branch. rVarH.f() decides whether M(function0K) or u() runs before the
            // five b6 writes.
            rVarH.J();
            if (rVarH.f()) {
                rVarH.M(function0K);
            } else {
                rVarH.u();
            }
            r rVarA = b6.c(rVarH);
            b6.g(rVarA, zVarA, nodeCompanion.m());
            b6.g(rVarA, fVarT, nodeCompanion.o());
            b6.g(rVarA, iB, nodeCompanion.l());
            b6.f(rVarA, nodeCompanion.j());
            b6.g(rVarA, rVarMaterialized, nodeCompanion.n());
            androidx.compose.foundation.layout.j0 j0Var = k0.a_5;
            // vi & 112 forwards the 16, 32 or 48 computed for function0, and function0 is passed
            // here as function02.
            ExpandableHeaderKt.expandableHeader(null, androidx.compose.ui.res.h.c(ResourceIds.checkoutGroupTitle, rVarH, 0), false, false, DimenIds.checkoutGroupHeaderSize, null, 0, null, null, androidx.compose.ui.res.h.c(ResourceIds.checkoutGroupActionText, rVarH, 0), null, function02, rVarH, 384, vi & 112, 1513);
            // An empty list, including the defaulted one, draws nothing after the header: no list
            // and no divider. Each branch calls rVarH.X with its own key and ends with rVarH.R().
            if (lineItems.isEmpty()) {
                rVarH.X(1538687439);
                rVarH.R();
            } else {
                rVarH.X(1538414515);
                androidx.compose.ui.r rVarA2 = j0Var.a(androidx.compose.ui.r.M0, 1.0f, false);
                // z is true when bits 1–3 of vi equal 4, or when bit 3 is set and
                // rVarH.G(lineItems) returns true. In either case a new lambda capturing the
                // current items replaces the stored one. For example, vi & 14 == 2 with bit 3
                // clear leaves z false, so the stored lambda is reused unless none exists yet.
                boolean z = (vi & 14) == 4 || ((vi & 8) != 0 && rVarH.G(lineItems));
                final List<SummaryLineUI> items = lineItems;
                Object name = rVarH.E();
                if (z || name == r.a_5.a()) {
                    name = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            return SingleCheckoutGroupSummaryKt.addGroupItems(items, (q0) obj);
                        }
                    };
                    rVarH.v(name);
                }
                // 510 sets bits 1 through 8, one for each of the eight null or false arguments
                // between the modifier and the lambda.
                d.c(rVarA2, null, null, false, null, null, null, false, null, (Function1) name, rVarH, 0, 510);
                SaltDividerKt.RenderSaltDivider(e3.q(androidx.compose.ui.r.M0, 0.0f, saltTheme.getSpacing(rVarH, 6).getSectionSpacing(), 0.0f, 0.0f, 13, null), null, rVarH, 0, 2);
                rVarH.R();
            }
            rVarH.x();
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 s4VarN = rVarH.l();
        if (s4VarN != null) {
            final List<SummaryLineUI> list3 = lineItems;
            final Function0 function04 = function02;
            s4VarN.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return SingleCheckoutGroupSummaryKt.updateSingleCheckoutGroupSheet(list3, function04, i, i2, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Passes q0.i the list size, null, a per-index Function1, and a Function4 given to p.b with
     * true. The Function1 returns NullKeyFunction's result for $lineItems.get(it), which is null
     * for every index. The Function4 reads $lineItems.get(index) and draws one
     * orderSummaryLineStyle with that item's label and amount.
     */
    public static final void addSummaryItems(q0 $this$addSummaryItems, final List<SummaryLineUI> $lineItems) {
        $this$addSummaryItems.i($lineItems.size(), null, new Function1() {
            public final Object invoke(int it) {
                return NullKeyFunction.INSTANCE.invoke($lineItems.get(it));
            }

            // Unboxes the Number and forwards it to the int overload.
            @Override
            public Object invoke(Object obj) {
                return invoke(((Number) obj).intValue());
            }
        }, p.b(802480018, true, new kotlin.jvm.functions.Function4() {
            @Override
            public Object invoke(Object eVar, Object num, Object rVar, Object num2) {
                invoke((e) eVar, ((Number) num).intValue(), (r) rVar, ((Number) num2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(e items, int index, r composer, int changed) {
                int i;
                // Flags for items come from composer.W (4 or 2), and flags for index from
                // composer.c (32 or 16). 147 is 128 + 16 + 2 + 1, so changed = 146 passes false to
                // composer.r and 148 passes true.
                if ((changed & 6) == 0) {
                    i = changed | (composer.W(items) ? 4 : 2);
                } else {
                    i = changed;
                }
                if ((changed & 48) == 0) {
                    i |= composer.c(index) ? 32 : 16;
                }
                if (composer.r((i & 147) != 146, i & 1)) {
                    if (t.j()) {
                        t.m(802480018, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    SummaryLineUI summaryLineUI = $lineItems.get(index);
                    composer.X(-2117457820);
                    // The amount default is shifted 3 bits into the second parameter's group.
                    OrderSummaryLineKt.orderSummaryLineStyle(summaryLineUI.getLabel(), summaryLineUI.getAmount(), composer, LabelData.$stable | (AmountData.$stable << 3));
                    composer.R();
                    if (t.j()) {
                        t.l();
                    }
                } else {
                    composer.N();
                }
            }
        }));
    }
}
