/*
 * Draws a form checkbox through SaltCheckboxBoolean using the composable calling convention.
 * FormCheckboxContent packs a 3-bit state per parameter into changed, substitutes defaults for
 * parameters flagged in $default, then either runs the body or skips it. The body gives the
 * checkbox a modifier carrying theme spacing, a focus requester and a CHECKBOX tag keyed by
 * stringResource. Afterwards it gives composer.l()'s result a lambda that re-enters through
 * recomposeFormCheckbox.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.focus.j0;
import androidx.compose.ui.focus.l0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.FieldType;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class FormCheckboxKt {
    // Restarts the composable from its recompose scope.
    public static Unit recomposeFormCheckbox(String stringResource, boolean checked, Function1<? super Boolean, Unit> onCheckedChange, String checkedText, j0 focusRequester, boolean enabled, String uncheckedText, int $changed, int $default, r composer, int force) {
        // Bit 0 is set on $changed before w3.a receives it. Inside FormCheckboxContent, a set bit
        // 0 with composer.P() false is what bypasses the default-substitution block.
        FormCheckboxContent(stringResource, checked, onCheckedChange, checkedText, focusRequester, enabled, uncheckedText, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void FormCheckboxContent(String stringResource, boolean checked, Function1<? super Boolean, Unit> onCheckedChange, String checkedText, j0 focusRequester, boolean enabled, String uncheckedText, r $composer, final int $changed, final int $default) {
        int changed = $changed;
        r composer = $composer.h(-849473142);
        // Each parameter owns a 3-bit slot in changed starting at bit 1: stringResource 1-3,
        // checked 4-6, onCheckedChange 7-9, checkedText 10-12, focusRequester 13-15, enabled
        // 16-18, uncheckedText 19-21. A slot the caller already filled is kept. An empty slot gets
        // 4 or 2 from the composer test, shifted into place, e.g. 32 or 16 for checked.
        if (($changed & 6) == 0) {
            changed = (composer.W(stringResource) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            changed |= composer.a(checked) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            changed |= composer.G(onCheckedChange) ? 256 : 128;
        }
        int default2 = $default & 8;
        String checkedText2;
        // A defaulted parameter gets slot value 6 (0xc00 is 6 << 9) with no composer test.
        if (default2 != 0) {
            changed |= 0xc00;
            checkedText2 = checkedText;
        } else if (($changed & 0xc00) == 0) {
            checkedText2 = checkedText;
            changed |= composer.W(checkedText) ? 2048 : 1024;
        } else {
            checkedText2 = checkedText;
        }
        j0 focusRequester2;
        if (($changed & 0x6000) == 0) {
            int focusBits;
            // A defaulted focusRequester gets 2 (8192) instead of 6, and its slot is cleared
            // wherever the default is handled below.
            if (($default & 0x10) == 0) {
                focusRequester2 = focusRequester;
                if (composer.W(focusRequester)) {
                    focusBits = 16384;
                } else {
                    focusBits = 8192;
                }
            } else {
                focusRequester2 = focusRequester;
                focusBits = 8192;
            }
            changed |= focusBits;
        } else {
            focusRequester2 = focusRequester;
        }
        int enabledDefault = $default & 0x20;
        if (enabledDefault != 0) {
            changed |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            changed |= composer.a(enabled) ? 131072 : 65536;
        }
        int uncheckedTextDefault = $default & 0x40;
        String uncheckedText2;
        if (uncheckedTextDefault != 0) {
            changed |= 0x180000;
            uncheckedText2 = uncheckedText;
        } else if ((0x180000 & $changed) == 0) {
            uncheckedText2 = uncheckedText;
            changed |= composer.W(uncheckedText) ? 1048576 : 524288;
        } else {
            uncheckedText2 = uncheckedText;
        }
        // The mask keeps bit 0 plus the lowest bit of each of the seven slots. The first argument
        // is false only when the masked value equals 599186, the same mask without bit 0. That
        // means bit 0 is clear and every slot has its lowest bit set, as with 2 or 6; for example,
        // all slots holding 2 gives exactly 599186.
        if (composer.r((0x92493 & changed) != 599186, changed & 1)) {
            composer.H();
            // With bit 0 of $changed set and composer.P() false, the passed values are kept,
            // including a focus requester captured by an earlier restart. Otherwise each flagged
            // default is applied: checkedText and uncheckedText become null, a new j0 is created,
            // and enabled becomes true.
            if (($changed & 1) != 0 && !composer.P()) {
                composer.N();
                if (($default & 0x10) != 0) {
                    changed &= ~0xe000;
                }
            } else {
                if (default2 != 0) {
                    checkedText2 = null;
                }
                if (($default & 0x10) != 0) {
                    focusRequester2 = new j0();
                    changed &= ~0xe000;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (uncheckedTextDefault != 0) {
                    uncheckedText2 = null;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(-849473142, changed, -1, "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.FormCheckbox (FormCheckbox.kt:26)");
            }
            // Slots are regrouped into SaltCheckboxBoolean's argument order. checked moves from
            // slot 1 to slot 0 (>> 3) and stringResource from slot 0 to slot 1 (<< 3).
            // onCheckedChange stays in slot 2, and checkedText moves from slot 3 to slot 6 (<< 9).
            // The disabled flag is !enabled, and a null or whitespace-only uncheckedText is sent
            // as null.
            SaltCheckboxKt.SaltCheckboxBoolean(checked, stringResource, onCheckedChange,
                    v6.a(l0.a(e3.o(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), SaltTheme.INSTANCE.getSpacing(composer, 6).getHorizontal(), 0.0F, 2, null), focusRequester2),
                    FieldType.Companion.tag(((FieldType.Companion) null).CHECKBOX, stringResource)), !enabled, (uncheckedText2 == null || StringsKt.isBlank(uncheckedText2)) ? null : uncheckedText2, checkedText2, false, false,
                    composer, changed >> 3 & 0xe | changed << 3 & 0x70 | changed & 0x380 | changed << 9 & 0x380000, 384);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda needs effectively final copies of the locals reassigned above. It
        // passes the caller's original $changed and $default rather than the updated changed, so
        // each restart rebuilds the slots.
        s4 it = composer.l();
        if (it != null) {
            final String str = checkedText2;
            final j0 j0Var = focusRequester2;
            final boolean z = enabled;
            final String str2 = uncheckedText2;
            it.a((Function2<r, Integer, Unit>) (rVar, i) -> recomposeFormCheckbox(stringResource, checked, onCheckedChange, str, j0Var, z, str2, $changed, $default, rVar, i));
        }
    }
}
