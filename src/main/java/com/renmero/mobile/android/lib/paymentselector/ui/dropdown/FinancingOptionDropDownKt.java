/*
 * Composable for choosing a financing plan. financingOptionDropDown emits nothing when list or
 * saltDropdownOption is null. Otherwise it builds a node tagged "PlanOptionDropDown" with section
 * spacing first. It then shows either FinancingOptionSkeleton, when z is true, or a SaltDropdown
 * over list labelled by financingPlanLabel, followed by content spacing and the caller's
 * function2. A choice in the dropdown reaches function1 through selectPlanOption. Each exit
 * registers one of three restart functions, which all re-enter with bit 1 set in i and i2
 * unchanged.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.dropdown;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.paymentselector.ui.model.SelectionOption;
import com.renmero.mobile.android.lib.paymentselector.ui.payment.FinancingOptionSkeletonKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FinancingOptionDropDownKt {

    public static final void financingOptionDropDown(final List list, final SaltDropdownOption saltDropdownOption, final Function1 function1, boolean z, final Function2 function2, r rVar, final int i, final int i2) {
        int i3;
        boolean z2;
        r restartableEffect = rVar.h(-250638272);
        if ((i & 6) == 0) {
            if ((i & 8) == 0) {
                z2 = restartableEffect.W(list);
            } else {
                z2 = restartableEffect.G(list);
            }
            // list's slot (6) gets 4 or 2 from the check result. Bit 8 of i chooses G over W, so i
            // = 8 with G true yields i3 = 12.
            i3 = (z2 ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            // saltDropdownOption follows the same rule in slot 48, with bit 64 of i choosing G and
            // the result being 32 or 16.
            i3 |= ((i & 64) == 0 ? restartableEffect.W(saltDropdownOption) : restartableEffect.G(saltDropdownOption)) ? 32 : 16;
        }
        if ((384 & i) == 0) {
            i3 |= restartableEffect.G(function1) ? 256 : 128;
        }
        int i4 = i2 & 8;
        if (i4 != 0) {
            // Bit 8 of i2 marks z as omitted. Its slot is forced to 3072, and z is set to false
            // once the body runs.
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= restartableEffect.a(z) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            i3 |= restartableEffect.G(function2) ? 16384 : 8192;
        }
        // 9363 is bit 1 plus the lower bit of all five slots (2, 16, 128, 1024 and 8192). The body
        // is skipped only when the masked value is exactly 9362.
        if (restartableEffect.r((i3 & 9363) != 9362, i3 & 1)) {
            if (i4 != 0) {
                z = false;
            }
            if (t.j()) {
                t.m(-250638272, i3, -1, "com.renmero.mobile.android.lib.paymentselector.ui.dropdown.FinancingOptionDropDown (FinancingPlanOptionDropDown.kt:25)");
            }
            // A null list exits before X is called. The registered lambda passes z after
            // defaulting, so an omitted z comes back as false.
            if (list == null) {
                if (t.j()) {
                    t.l();
                }
                s4 restartGroup = restartableEffect.l();
                if (restartGroup != null) {
                    final boolean z3 = z;
                    restartGroup.a(new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return financingOptionDropDownRestartNoOptions(list, saltDropdownOption, function1, z3, function2, i, i2, (r) obj, ((Integer) obj2).intValue());
                        }
                    });
                    return;
                }
                return;
            }
            final boolean z4 = z;
            // A null selected option exits the same way but registers
            // financingOptionDropDownRestart instead.
            if (saltDropdownOption == null) {
                if (t.j()) {
                    t.l();
                }
                s4 restartGroup2 = restartableEffect.l();
                if (restartGroup2 != null) {
                    restartGroup2.a(new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return financingOptionDropDownRestart(list, saltDropdownOption, function1, z4, function2, i, i2, (r) obj, ((Integer) obj2).intValue());
                        }
                    });
                    return;
                }
                return;
            }
            z = z4;
            androidx.compose.ui.r.a aVar = androidx.compose.ui.r.M0;
            androidx.compose.ui.r rVarA = v6.a(aVar, "PlanOptionDropDown");
            z0 z0VarA = g0.a(k.a.k(), c.a_5.k(), restartableEffect, 0);
            int hashCode = Long.hashCode(m.b(restartableEffect, 0));
            f0 compositionLocalMap = restartableEffect.t();
            androidx.compose.ui.r rVarH = androidx.compose.ui.m.h(restartableEffect, rVarA);
            androidx.compose.ui.node.t.a aVar2 = androidx.compose.ui.node.t.P0;
            Function0 function0 = aVar2.k();
            // m.d() runs only when k() is null; J follows in either case.
            if (restartableEffect.k() == null) {
                m.d();
            }
            restartableEffect.J();
            // f() decides between handing function0 (from aVar2.k()) to M and calling u(). The
            // node opened here is closed by the x() call after both content branches.
            if (restartableEffect.f()) {
                restartableEffect.M(function0);
            } else {
                restartableEffect.u();
            }
            // The values computed above are written to the node in a fixed sequence: z0VarA,
            // compositionLocalMap, hashCode, then the b6.f call, then rVarH.
            r node = b6.c(restartableEffect);
            b6.g(node, z0VarA, aVar2.m());
            b6.g(node, compositionLocalMap, aVar2.o());
            b6.g(node, hashCode, aVar2.l());
            b6.f(node, aVar2.j());
            b6.g(node, rVarH, aVar2.n());
            k0 columnScope = k0.a_5;
            restartableEffect.X(-1288981959);
            SaltTheme theme = SaltTheme.INSTANCE;
            d4.a(a4.i(aVar, theme.getSpacing(restartableEffect, 6).getSectionSpacing()), restartableEffect, 0);
            // When z is true, only the skeleton is shown and list, function1 and function2 are not
            // used. The second R closes the X opened before the section spacing.
            if (z) {
                restartableEffect.X(-1288912799);
                FinancingOptionSkeletonKt.FinancingOptionSkeleton(restartableEffect, 0);
                restartableEffect.R();
                restartableEffect.R();
            } else {
                restartableEffect.X(-1288840724);
                // This branch's own X is closed at once, so the dropdown and content below fall
                // under the outer X, which the final R closes.
                restartableEffect.R();
                String strC = androidx.compose.ui.res.h.c(ResourceIds.financingPlanLabel, restartableEffect, 0);
                // z5 holds when function1's slot reads exactly 256 within 896, which happens when
                // G returned true or the caller passed 256. A new Function1 is then built and
                // stored through v. Otherwise the object from E is reused unless it equals
                // r.a_5.a().
                boolean z5 = (i3 & 896) == 256;
                Object objE = restartableEffect.E();
                if (z5 || objE == r.a_5.a()) {
                    objE = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            return selectPlanOption(function1, (SelectionOption) obj);
                        }
                    };
                    restartableEffect.v(objE);
                }
                // The selected option and list are passed as they are. The two $stable values are
                // combined and shifted left by 6 bits, and 48 and 6128 are fixed.
                SaltDropdownKt.SaltDropdown(strC, list, saltDropdownOption, (Function1) objE, null, false, null, null, null, false, false, true, false, restartableEffect, (SaltDropdownOption.$stable | SelectionOption.$stable) << 6, 48, 6128);
                d4.a(a4.i(aVar, theme.getSpacing(restartableEffect, 6).getContentSpacing()), restartableEffect, 0);
                // (i3 >> 12) & 14 brings function2's slot (8192/16384) down to 2/4, so i3
                // containing 16384 passes 4. function2 runs after the dropdown and the content
                // spacing.
                function2.invoke(restartableEffect, (i3 >> 12) & 14);
                restartableEffect.R();
            }
            restartableEffect.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // When r returned false, N replaces the whole body, early exits included, and the flow
            // still reaches the registration below.
            restartableEffect.N();
        }
        // Reached after a full body or a skip; this path registers
        // financingOptionDropDownRestartAfterContent.
        s4 restartGroup3 = restartableEffect.l();
        if (restartGroup3 != null) {
            final boolean z6 = z;
            restartGroup3.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return financingOptionDropDownRestartAfterContent(list, saltDropdownOption, function1, z6, function2, i, i2, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Unit financingOptionDropDownRestart(List list, SaltDropdownOption saltDropdownOption, Function1 onSelect, boolean z, Function2 content, int i, int i2, r rVar, int i3) {
        // w3.a receives i | 1 and i2 is unchanged, so an omitted z defaults to false again. The
        // other two restart functions do the same.
        financingOptionDropDown(list, saltDropdownOption, onSelect, z, content, rVar, w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static final Unit financingOptionDropDownRestartAfterContent(List list, SaltDropdownOption saltDropdownOption, Function1 onSelect, boolean z, Function2 content, int i, int i2, r rVar, int i3) {
        financingOptionDropDown(list, saltDropdownOption, onSelect, z, content, rVar, w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static final Unit financingOptionDropDownRestartNoOptions(List list, SaltDropdownOption saltDropdownOption, Function1 onSelect, boolean z, Function2 content, int i, int i2, r rVar, int i3) {
        financingOptionDropDown(list, saltDropdownOption, onSelect, z, content, rVar, w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }

    public static final Unit selectPlanOption(Function1 onSelect, SelectionOption option) {
        // Only getSelection() of the chosen SelectionOption reaches onSelect; the label is not
        // passed.
        onSelect.invoke(option.getSelection());
        return Unit.INSTANCE;
    }
}
