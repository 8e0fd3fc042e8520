/*
 * Draws one dialog line as a composable: label text and value text side by side in a row, with the
 * label area weighted twice the value area. The optional modifier and the two text styles are
 * flagged through the defaults mask. When flagged, they are replaced by r.M0 and by the label and
 * value styles of SaltTheme typography. The changed mask carries three bits per parameter,
 * starting at bit 1. From it the method builds a dirty mask that decides whether the body is
 * redone and which flags reach the two text calls. DialogLineContent$lambda$0 re-enters the method
 * with bit 0 of changed set.
 */
package com.renmero.mobile.android.feature.loyaltypayment.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class DialogLineKt {
    public static final void DialogLineContent(final String label, final String value, r modifier, j4 labelStyle, j4 valueStyle, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        // dirty starts as the caller's changed mask. Each parameter owns a three-bit slot: label
        // 0xe, value 0x70, modifier 0x380, label style 0x1c00, value style 0xe000. The higher
        // checked bit (4, 32, 256, 2048, 16384) is set when composer.W returns true, and the lower
        // one (2, 16, 128, 1024, 8192) when it returns false.
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-326841686);
        // A zero slot in changed means the caller passed no flag for this parameter, so the slot
        // is filled from composer.W.
        if ((changed & 6) == 0) {
            dirty = (composer.W(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(value) ? 32 : 16;
        }
        // defaults uses bit 4 for modifier, 8 for label style and 16 for value style; label and
        // value have no default bits.
        int modifierDefault = defaults & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both slot bits, 0x180, without a composer.W call.
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        j4 currentLabelStyle;
        if ((changed & 0xc00) == 0) {
            int flag;
            if ((defaults & 8) == 0) {
                currentLabelStyle = labelStyle;
                if (composer.W(labelStyle)) {
                    flag = 2048;
                } else {
                    flag = 1024;
                }
            } else {
                currentLabelStyle = labelStyle;
                // A defaulted label style gets only the lower bit, 1024, without a composer.W
                // call; the value style below does the same with 8192.
                flag = 1024;
            }
            dirty |= flag;
        } else {
            currentLabelStyle = labelStyle;
        }
        j4 currentValueStyle;
        if ((changed & 0x6000) == 0) {
            int flag;
            if ((defaults & 0x10) == 0) {
                currentValueStyle = valueStyle;
                if (composer.W(valueStyle)) {
                    flag = 16384;
                } else {
                    flag = 8192;
                }
            } else {
                currentValueStyle = valueStyle;
                flag = 8192;
            }
            dirty |= flag;
        } else {
            currentValueStyle = valueStyle;
        }
        // 0x2493 keeps bit 0 and the lower bit of every slot, and 9362 is 0x2492. The first
        // argument is therefore false only when bit 0 is clear and every slot has its lower bit
        // set. For example, a label slot holding 4 instead of 2 makes it true.
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            composer.H();
            // The restart lambda always sets bit 0 of changed. In this branch the parameters are
            // not reassigned, and only the slots of defaulted styles are cleared.
            if ((changed & 1) != 0 && !composer.P()) {
                composer.N();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = r.M0;
                }
                if ((defaults & 8) != 0) {
                    // A defaulted style comes from SaltTheme typography. Its slot bits are cleared
                    // because the value was chosen here rather than passed in, so no flag for it
                    // reaches the text call.
                    currentLabelStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getLabelTextStyle();
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    currentValueStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getValueTextStyle();
                    dirty &= ~0xe000;
                }
            }
            composer.y();
            if (t.j()) {
                // The key -326841686 is the same integer passed to parentComposer.h when the
                // method opens.
                t.m(-326841686, dirty, -1, "com.renmero.mobile.android.feature.loyaltypayment.ui.compose.DialogLine (WaonComposables.kt:22)");
            }
            // Row filling the width: label box (weight 2) and value box (weight 1)
            r rowModifier = a4.h(currentModifier, 0.0F, 1, null);
            k.f arrangement = k.a.h();
            c.a alignment = c.a;
            z0 rowPolicy = t3.b(arrangement, alignment.l(), composer, 6);
            // The row, the label box and the value box each go through the same sequence: key
            // hash, locals, materialized modifier, composer.J() and five updater calls. Changing
            // one block means changing the others in step.
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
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
            androidx.compose.foundation.layout.w3 rowScope = x3.a;
            r.a emptyModifier = r.M0;
            // The 2.0F and 1.0F weights split the row two to one, so a 300-pixel row gives the
            // label box 200 and the value box 100.
            r labelBoxModifier = rowScope.d(androidx.compose.foundation.layout.w3.c(rowScope, emptyModifier, 2.0F, false, 2, null), alignment.i());
            z0 labelBoxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int labelKeyHash = Long.hashCode(m.b(composer, 0));
            f0 labelLocals = composer.t();
            r labelMaterialized = androidx.compose.ui.m.h(composer, labelBoxModifier);
            Function0 labelFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(labelFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r labelUpdater = b6.c(composer);
            b6.g(labelUpdater, labelBoxPolicy, node.m());
            b6.g(labelUpdater, labelLocals, node.o());
            b6.g(labelUpdater, labelKeyHash, node.l());
            b6.f(labelUpdater, node.j());
            b6.g(labelUpdater, labelMaterialized, node.n());
            y boxScope = z.a;
            // dirty & 0xe passes the label slot through as the first slot. dirty << 12 & 0x1c00000
            // moves the label style slot from bits 10 to 12 to bits 22 to 24 of the second mask.
            sd.h(label, boxScope.g(emptyModifier, alignment.h()), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currentLabelStyle, composer, dirty & 0xe, dirty << 12 & 0x1c00000, 131068);
            composer.x();
            r valueBoxModifier = rowScope.d(androidx.compose.foundation.layout.w3.c(rowScope, emptyModifier, 1.0F, false, 2, null), alignment.i());
            z0 valueBoxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int valueKeyHash = Long.hashCode(m.b(composer, 0));
            f0 valueLocals = composer.t();
            r valueMaterialized = androidx.compose.ui.m.h(composer, valueBoxModifier);
            Function0 valueFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(valueFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r valueUpdater = b6.c(composer);
            b6.g(valueUpdater, valueBoxPolicy, node.m());
            b6.g(valueUpdater, valueLocals, node.o());
            b6.g(valueUpdater, valueKeyHash, node.l());
            b6.f(valueUpdater, node.j());
            b6.g(valueUpdater, valueMaterialized, node.n());
            // dirty >> 3 & 0xe moves the value slot from bits 4 to 6 down to bits 1 to 3. dirty <<
            // 9 & 0x1c00000 moves the value style slot from bits 13 to 15 to bits 22 to 24.
            sd.h(value, boxScope.g(emptyModifier, alignment.f()), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, currentValueStyle, composer, dirty >> 3 & 0xe, dirty << 9 & 0x1c00000, 131068);
            composer.x();
            // The value box block and the row block each end with a composer.x() call, which is
            // why two follow in a row here; each opening composer.J() above has one.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The resolved modifier and styles are captured so a restart reuses this pass's
            // values, while the unchanged defaults mask still marks them as defaulted.
            final r finalModifier = currentModifier;
            final j4 finalLabelStyle = currentLabelStyle;
            final j4 finalValueStyle = currentValueStyle;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return DialogLineKt.DialogLineContent$lambda$0(label, value, finalModifier, finalLabelStyle, finalValueStyle, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static Unit DialogLineContent$lambda$0(String label, String value, r modifier, j4 labelStyle, j4 valueStyle, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        // changed | 1 sets bit 0 before going through w3.a, which leads the re-entered call into
        // the branch that leaves the parameters as passed.
        DialogLineContent(label, value, modifier, labelStyle, valueStyle, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
