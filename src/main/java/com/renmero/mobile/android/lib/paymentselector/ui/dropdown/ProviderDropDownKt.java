/*
 * Composable for picking a financing provider. providerDropDown first fills a two-bit slot in i2
 * for each argument the caller left unset. Unless r returns false, it then resolves the label,
 * placeholder and supporting-text resources and shows a SaltDropdown over list with
 * saltDropdownOption selected. A choice reaches function1 as the option's selection value through
 * providerSelected. On every path, when l() is non-null, it registers a Function2 that re-enters
 * through providerDropDownRestart.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.dropdown;

import androidx.compose.foundation.z0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.paymentselector.ui.model.SelectionOption;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownKt;
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProviderDropDownKt {

    /**
     * Provider dropdown. A null list draws nothing. z decides whether supporting text is shown,
     * and z2 is passed to SaltDropdown.
     */
    public static final void providerDropDown(final List list, final SaltDropdownOption saltDropdownOption, final Function1 function1, final boolean z, final boolean z2, r rVar, final int i) {
        int i2;
        r restartableEffect;
        boolean z3;
        restartableEffect = rVar.h(558802822);
        if ((i & 6) == 0) {
            if ((i & 8) == 0) {
                z3 = restartableEffect.W(list);
            } else {
                z3 = restartableEffect.G(list);
            }
            // list's slot (6) gets 4 or 2 from the check result, and bit 8 of i picks G instead of
            // W.
            i2 = (z3 ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // saltDropdownOption uses slot 48, and bit 64 of i chooses G.
            i2 |= ((i & 64) == 0 ? restartableEffect.W(saltDropdownOption) : restartableEffect.G(saltDropdownOption)) ? 32 : 16;
        }
        if ((384 & i) == 0) {
            i2 |= restartableEffect.G(function1) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= restartableEffect.a(z) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            // The booleans z and z2 fill slots 3072 and 24576 from a(), getting 2048/1024 and
            // 16384/8192.
            i2 |= restartableEffect.a(z2) ? 16384 : 8192;
        }
        // 9363 is bit 1 plus the lower bit of all five slots. Only a masked value of 9362 takes
        // the N branch, which skips everything below.
        if (!restartableEffect.r((i2 & 9363) != 9362, i2 & 1)) {
            restartableEffect.N();
        } else {
            if (t.j()) {
                t.m(558802822, i2, -1, "com.renmero.mobile.android.lib.paymentselector.ui.dropdown.FinancingProviderDropDown (FinancingProviderDropDown.kt:22)");
            }
            // The supporting-text resource is read on every pass; only its use depends on z.
            String strC = androidx.compose.ui.res.h.c(ResourceIds.financingProviderSupportingText, restartableEffect, 0);
            if (!z) {
                strC = null;
            }
            if (list == null) {
                restartableEffect.X(2056227);
                restartableEffect.R();
            } else {
                restartableEffect.X(2056228);
                boolean z5 = false;
                androidx.compose.ui.r rVarA = v6.a(z0.c(androidx.compose.ui.r.M0, false, null, 3, null), "ProviderDropDown");
                String strC2 = androidx.compose.ui.res.h.c(ResourceIds.financingProviderLabel, restartableEffect, 0);
                String strC3 = androidx.compose.ui.res.h.c(ResourceIds.financingProviderPlaceholder, restartableEffect, 0);
                // z5 holds when function1's slot reads exactly 256 within 896. Then, or when E
                // returned r.a_5.a(), a new Function1 is stored through v; otherwise the stored
                // one is reused.
                if ((i2 & 896) == 256) {
                    z5 = true;
                }
                Object objE = restartableEffect.E();
                if (z5 || objE == r.a_5.a()) {
                    objE = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            return providerSelected(function1, (SelectionOption) obj);
                        }
                    };
                    restartableEffect.v(objE);
                }
                int i3 = i2 << 3;
                SaltDropdownKt.SaltDropdown(strC2, list, saltDropdownOption, (Function1) objE, rVarA, false, strC3, null, strC, z2, false, true, false, restartableEffect,
                        i2 << 15 & 0x70000000 | (i3 & 0x380 | (i3 & 0x70 | 0x6000 | (SaltDropdownOption.$stable | SelectionOption.$stable) << 6)), 48, 5280);
                restartableEffect.R();
            }
            if (t.j()) {
                t.l();
            }
        }
        // Registration happens on the skip path and the full path alike, using the z and z2 the
        // call received.
        s4 restartGroup = restartableEffect.l();
        if (restartGroup != null) {
            restartGroup.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return providerDropDownRestart(list, saltDropdownOption, function1, z, z2, i, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Unit providerDropDownRestart(List list, SaltDropdownOption saltDropdownOption, Function1 onSelect, boolean z, boolean z2, int i, r rVar, int i2) {
        // w3.a receives i | 1, and every other argument is passed back as received.
        providerDropDown(list, saltDropdownOption, onSelect, z, z2, rVar, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static final Unit providerSelected(Function1 onSelect, SelectionOption option) {
        // Only the selection value of the chosen option reaches onSelect; the label stays behind.
        onSelect.invoke(option.getSelection());
        return Unit.INSTANCE;
    }
}
