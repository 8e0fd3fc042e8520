/*
 * Composable for a save-payment-method checkbox. savePaymentMethod builds an annotated label from
 * the savePaymentMethodText resource. When str is non-blank, it adds an entry built from str,
 * followed by a space and the name-suffix resource. It then passes the checked state z, that label
 * and function1 to SaltCheckboxToggle, together with r tagged "saved_checkbox". Each run ends by
 * registering, when l() is non-null, a Function2 that re-enters through savePaymentMethodRestart
 * with bit 1 set in i.
 */
package com.renmero.mobile.android.lib.paymentselector.ui;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.text.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class SavePaymentMethodKt {

    public static final void savePaymentMethod(r rVar, final boolean z, final String str, final Function1 function1, androidx.compose.runtime.r rVar2, final int i, final int i2) {
        r rVar3;
        androidx.compose.runtime.r restartableEffect = rVar2.h(-2104914257);
        int i3 = i;
        // Bit 1 of i2 marks rVar as omitted. Its slot in i3 is then forced to 6, the W check is
        // skipped, and rVar is later replaced by r.M0.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            // When the caller left both bits of 6 clear, the slot gets 4 if W(rVar) is true and 2
            // otherwise. The next three checks fill the slots 48, 384 and 3072 for z, str and
            // function1 in the same way, using 4/2 shifted left by 3, 6 and 9 bits.
            i3 = (restartableEffect.W(rVar) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i3 |= restartableEffect.a(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= restartableEffect.W(str) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= restartableEffect.G(function1) ? 2048 : 1024;
        }
        // 1171 is bit 1 plus the lower bit of each slot (2, 16, 128 and 1024, which add up to
        // 1170). The first argument is false only when all four lower bits are set and bit 1 is
        // clear, for example i3 = 1170. When r returns false, N is called and rVar is kept as
        // passed.
        if (!restartableEffect.r((i3 & 1171) != 1170, i3 & 1)) {
            restartableEffect.N();
            rVar3 = rVar;
        } else {
            if (i4 != 0) {
                rVar = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2104914257, i3, -1, "com.renmero.mobile.android.lib.paymentselector.ui.SavePaymentMethod (SavePaymentMethod.kt:26)");
            }
            restartableEffect.X(107001922);
            h.b bVar = new h.b(0, 1, null);
            bVar.k(androidx.compose.ui.res.h.c(ResourceIds.savePaymentMethodText, restartableEffect, 0));
            // A null or blank str, such as "  ", leaves the label as the base text alone.
            String str2 = str != null && !StringsKt.isBlank(str) ? str : null;
            if (str2 == null) {
                restartableEffect.X(165359457);
                restartableEffect.R();
            } else {
                restartableEffect.X(165359458);
                // str2 goes into the object given to q. The space and the suffix are then
                // appended, and the finally block hands iQ to p even if an append throws.
                int iQ = bVar.q(new androidx.compose.ui.text.t.b(str2, null, null, 6, null));
                try {
                    bVar.k(" ");
                    bVar.k(androidx.compose.ui.res.h.c(ResourceIds.savePaymentMethodNameSuffixText, restartableEffect, 0));
                    Unit unit = Unit.INSTANCE;
                } finally {
                    bVar.p(iQ);
                }
                restartableEffect.R();
            }
            h hVarU = bVar.u();
            restartableEffect.R();
            // (i3 >> 3) & 910 moves z's slot to 6 and function1's slot to 384 and keeps them,
            // while str's slot, now at 48, is dropped. For example, i3 = 2080 (z 32, function1
            // 2048) gives 260.
            SaltCheckboxKt.SaltCheckboxToggle(z, hVarU, function1, v6.a(rVar, "saved_checkbox"), false, null, null, false, false, restartableEffect, (i3 >> 3) & 910, 496);
            // rVar3 holds the modifier actually used, which is r.M0 when it was omitted, so the
            // restart lambda sees that value.
            rVar3 = rVar;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        s4 restartGroup = restartableEffect.l();
        if (restartGroup != null) {
            restartGroup.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return savePaymentMethodRestart(rVar3, z, str, function1, i, i2, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Unit savePaymentMethodRestart(r modifier, boolean z, String str, Function1 onCheckedChange, int i, int i2, androidx.compose.runtime.r rVar, int i3) {
        // w3.a receives i with bit 1 set, and i2 passes through unchanged, so an omitted modifier
        // is defaulted again on re-entry.
        savePaymentMethod(modifier, z, str, onCheckedChange, rVar, w3.a(i | 1), i2);
        return Unit.INSTANCE;
    }
}
