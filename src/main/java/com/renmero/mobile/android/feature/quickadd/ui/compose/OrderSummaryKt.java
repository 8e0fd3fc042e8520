/*
 * Lays out an order summary: an optional block with an order-total title and the total string,
 * then one action button whose label, style, icon and handler follow the OrderAction.
 * OrderSummaryContent builds the outer node, adds the total block only when showTotal is true, and
 * then calls OrderButtonContent with its own change flags remapped into the button's slots.
 * OrderButtonContent uses the add-to-order label, Action style and onActionClick for ADD_TO_ORDER,
 * and the orders label, Secondary style and onOrdersClick for any other action. Each Content
 * method ends by handing the scope from l() a lambda that re-enters through the public wrapper
 * with the original changed and defaults values.
 */
package com.renmero.mobile.android.feature.quickadd.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class OrderSummaryKt {

    /**
     * Re-entry wrapper for the lambda at the end of OrderButtonContent: it ORs 1 into the changed
     * flags captured from the first call, passes them through w3.a and reruns the content with the
     * new composer.
     */
    public static Unit OrderButton(OrderAction action, boolean enabled, r modifier, Function0 onActionClick, Function0 onOrdersClick, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeChanged) {
        OrderButtonContent(action, enabled, modifier, onActionClick, onOrdersClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry pattern for OrderSummaryContent, with the argument order matching it exactly,
     * so a new parameter must be added to the Content method, this wrapper and the lambda
     * together.
     */
    public static Unit OrderSummary(String total, boolean showTotal, OrderAction action, boolean enabled, r modifier, Function0 onActionClick, Function0 onOrdersClick, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeChanged) {
        OrderSummaryContent(total, showTotal, action, enabled, modifier, onActionClick, onOrdersClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each argument owns a three-bit slot above bit 0: action 14, enabled 112, modifier 896,
     * onActionClick 7168 and onOrdersClick 57344. A slot gets 4 when the composer reports a new
     * value and 2 when it reports the same one, and defaults bit 4 marks modifier as omitted.
     */
    public static final void OrderButtonContent(OrderAction action, boolean enabled, r modifier, Function0 onActionClick, Function0 onOrdersClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartedComposer = composer.h(-993665968);
        // Record which arguments changed since the last composition.
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.c(action.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.a(enabled) ? 32 : 16;
        }
        // An omitted modifier gets 384, both low bits of its slot, with no comparison; r.M0
        // replaces it only once the body runs.
        int modifierDefault = defaults & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= restartedComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        Function0 buttonClick;
        if ((changed & 3072) == 0) {
            buttonClick = onActionClick;
            dirty |= restartedComposer.G(onActionClick) ? 2048 : 1024;
        } else {
            buttonClick = onActionClick;
        }
        Function0 ordersClick;
        if ((changed & 24576) == 0) {
            ordersClick = onOrdersClick;
            dirty |= restartedComposer.G(onOrdersClick) ? 16384 : 8192;
        } else {
            ordersClick = onOrdersClick;
        }
        // 9363 keeps bit 0 plus the low bit of every slot (2, 16, 128, 1024, 8192), so only 9362
        // skips: all five slots unchanged and bit 0 clear. If action changes, its slot holds 4,
        // dirty becomes 9364, the mask gives 9360 and the body runs. A defaulted modifier (384)
        // still masks to 128, so it never forces a run by itself.
        if (restartedComposer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-993665968, dirty, -1, "com.renmero.mobile.android.feature.quickadd.ui.compose.OrderButton (OrderSummary.kt:82)");
            }
            // actionChanged is 1 only when the action slot is exactly 4. The icon id is recomputed
            // then, or while the value from E() is still the sentinel from r.a_5.a(); otherwise
            // the stored id is reused.
            int actionChanged = (dirty & 14) == 4 ? 1 : 0;
            Object icon = restartedComposer.E();
            if (actionChanged != 0 || icon == androidx.compose.runtime.r.a_5.a()) {
                icon = action == OrderAction.ADD_TO_ORDER ? DrawableIds.addToOrderIcon : DrawableIds.ordersIcon;
                restartedComposer.v(icon);
            }
            int iconId = ((Number) icon).intValue();
            String label;
            ButtonStyle2 buttonStyle2;
            // Only the non-ADD_TO_ORDER branch reassigns buttonClick, so for those actions
            // onOrdersClick is passed to the button instead of onActionClick.
            if (action == OrderAction.ADD_TO_ORDER) {
                restartedComposer.X(-1387729745);
                label = h.c(ResourceIds.addToOrderLabel, restartedComposer, 0);
                buttonStyle2 = ButtonStyle2.Action;
                restartedComposer.R();
            } else {
                restartedComposer.X(-1387561725);
                label = h.c(ResourceIds.ordersLabel, restartedComposer, 0);
                buttonStyle2 = ButtonStyle2.Secondary;
                restartedComposer.R();
                buttonClick = ordersClick;
            }
            // The enabled slot (112) is copied for both enabled arguments: shifting by 18 and
            // masking 0x1c00000 moves bits 4 to 6 into 22 to 24, and shifting by 21 with 0xe000000
            // moves them into 25 to 27. For example, an unchanged enabled (16) becomes 0x400000
            // and 0x2000000.
            SaltButtonKt.SaltButton(buttonStyle2, buttonClick, a4.h(currentModifier, 0.0f, 1, null), label, null, null, null, enabled, enabled, androidx.compose.ui.res.d.c(iconId, restartedComposer, 0), null, restartedComposer, dirty << 18 & 0x1c00000 | dirty << 21 & 0xe000000 | androidx.compose.ui.graphics.painter.d.g_3 << 27, 0, 1136);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartedComposer.N();
        }
        // The lambda passes the original changed and defaults rather than dirty, so a defaulted
        // modifier is replaced by r.M0 again on re-entry.
        s4 scope = restartedComposer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            scope.a((updatedComposer, updatedChanged) -> OrderButton(action, enabled, finalModifier, onActionClick, onOrdersClick, changed, defaults, updatedComposer, updatedChanged));
        }
    }

    /**
     * Slots: total 14, showTotal 112, action 896, enabled 7168, modifier 57344, onActionClick
     * 458752, onOrdersClick 3670016; defaults bit 16 marks modifier as omitted and sets 24576.
     */
    public static final void OrderSummaryContent(String total, boolean showTotal, OrderAction action, boolean enabled, r modifier, Function0 onActionClick, Function0 onOrdersClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartedComposer = composer.h(-1292048169);
        // Record which arguments changed since the last composition.
        if ((changed & 6) == 0) {
            dirty = (restartedComposer.W(total) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.a(showTotal) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartedComposer.c(action.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartedComposer.a(enabled) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 24576;
            currentModifier = modifier;
        } else if ((changed & 24576) == 0) {
            currentModifier = modifier;
            dirty |= restartedComposer.W(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        if ((196608 & changed) == 0) {
            dirty |= restartedComposer.G(onActionClick) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= restartedComposer.G(onOrdersClick) ? 1048576 : 524288;
        }
        // 599187 is bit 0 plus the low bit of all seven slots, so only 599186 skips. A new total
        // puts 4 instead of 2 in the first slot, the mask gives 599184 and the body runs.
        if (restartedComposer.r((599187 & dirty) != 599186, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1292048169, dirty, -1, "com.renmero.mobile.android.feature.quickadd.ui.compose.OrderSummary (OrderSummary.kt:40)");
            }
            // Node setup: k() is checked, with m.d() called when it is null, J() is called, f()
            // picks M(constructor) or u(), and five b6 calls store the policy, local map, key hash
            // and materialized modifier. The last x() in the body belongs to this node, and the
            // total block repeats the same sequence.
            r fillModifier = a4.h(currentModifier, 0.0f, 1, null);
            c.a alignmentCompanion = c.a_5;
            c.c_2 verticalAlignment = alignmentCompanion.i();
            k arrangement = k.a;
            z0 rowPolicy = t3.b(arrangement.j(), verticalAlignment, restartedComposer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartedComposer, 0));
            f0 localMap = restartedComposer.t();
            r materialized = androidx.compose.ui.m.h(restartedComposer, fillModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (restartedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartedComposer.J();
            if (restartedComposer.f()) {
                restartedComposer.M(constructor);
            } else {
                restartedComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartedComposer);
            b6.g(updater, rowPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The total block is built only when showTotal is true. Its node carries
            // summary_order_total_test_tag and holds the orderTotalLabel string in body style and
            // the total in bodyStrong style, followed by d4.a sized from getSummarySpacing().
            if (showTotal) {
                restartedComposer.X(-1654278745);
                r.a modifierCompanion = r.M0;
                r taggedModifier = v6.a(modifierCompanion, "summary_order_total_test_tag");
                // The lambda is created only while E() returns the sentinel, so later passes reuse
                // one instance; it does nothing.
                Object semanticsBlock = restartedComposer.E();
                if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                    semanticsBlock = new Function1() {
                        @Override
                        public final Object invoke(Object semantics) {
                            return OrderSummaryKt.emptySemantics((j1) semantics);
                        }
                    };
                    restartedComposer.v(semanticsBlock);
                }
                r columnModifier = a0.c(taggedModifier, true, (Function1) semanticsBlock);
                z0 columnPolicy = g0.a(arrangement.k(), alignmentCompanion.k(), restartedComposer, 0);
                int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartedComposer, 0));
                f0 columnLocalMap = restartedComposer.t();
                r columnMaterialized = androidx.compose.ui.m.h(restartedComposer, columnModifier);
                Function0 columnConstructor = nodeCompanion.k();
                if (restartedComposer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                restartedComposer.J();
                if (restartedComposer.f()) {
                    restartedComposer.M(columnConstructor);
                } else {
                    restartedComposer.u();
                }
                androidx.compose.runtime.r columnUpdater = b6.c(restartedComposer);
                b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
                b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
                b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
                b6.f(columnUpdater, nodeCompanion.j());
                b6.g(columnUpdater, columnMaterialized, nodeCompanion.n());
                k0 columnScope = k0.a_5;
                String totalTitle = h.c(ResourceIds.orderTotalLabel, restartedComposer, 0);
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                sd.h(totalTitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(restartedComposer, 6).getBody(), restartedComposer, 0, 0, 131070);
                // The total's own slot (dirty & 14) is forwarded because it is the first argument
                // here too.
                sd.h(total, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(restartedComposer, 6).getBodyStrong(), restartedComposer, dirty & 14, 0, 131070);
                restartedComposer.x();
                d4.a(a4.v(modifierCompanion, saltTheme.getSpacing(restartedComposer, 6).getSummarySpacing()), restartedComposer, 0);
                restartedComposer.R();
            } else {
                restartedComposer.X(-1653686769);
                restartedComposer.R();
            }
            r buttonModifier = v6.a(a4.h(r.M0, 0.0f, 1, null), "summary_order_add_button_tag");
            // dirty >> 6 lines the summary slots up with the button's: action 896 becomes 14,
            // enabled 7168 becomes 112, onActionClick 458752 becomes 7168 and onOrdersClick
            // 3670016 becomes 57344. The modifier slot is set to 384 outright because
            // buttonModifier is built here, and total and showTotal fall outside these masks.
            int shiftedDirty = dirty >> 6;
            OrderButtonContent(action, enabled, buttonModifier, onActionClick, onOrdersClick, restartedComposer, shiftedDirty & 14 | 384 | shiftedDirty & 112 | shiftedDirty & 7168 | shiftedDirty & 57344, 0);
            restartedComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartedComposer.N();
        }
        // A Java lambda may only capture effectively final locals, and currentModifier is
        // reassigned above, so this copy is captured instead.
        r finalModifier = currentModifier;
        s4 scope = restartedComposer.l();
        if (scope != null) {
            scope.a((updatedComposer, updatedChanged) -> OrderSummary(total, showTotal, action, enabled, finalModifier, onActionClick, onOrdersClick, changed, defaults, updatedComposer, updatedChanged));
        }
    }

    /**
     * Body of the cached semantics lambda; it ignores its argument.
     */
    public static final Unit emptySemantics(j1 semantics) {
        return Unit.INSTANCE;
    }
}
