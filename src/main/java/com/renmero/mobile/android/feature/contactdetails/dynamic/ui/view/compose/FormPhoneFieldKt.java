/*
 * Draws a text field tagged PHONE_FIELD through SaltTextFieldContent, with the same slot and
 * default handling as the checkbox. The body derives a text state from value and passes it with
 * value to TextReplaceEffect, and with a cached forwarding callback to TextChangeEffect. The
 * field's modifier carries the focus requester, semantics built from value and the tag keyed by
 * title. Keyboard options come from a0.b.s(), and a restart lambda re-enters through
 * recomposeFormPhoneField.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.text.input.q;
import androidx.compose.foundation.text.k4;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.focus.j0;
import androidx.compose.ui.focus.l0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.h;
import androidx.compose.ui.text.o4;

import com.renmero.mobile.android.core.ui.utils.TextChangeEffectKt;
import com.renmero.mobile.android.core.ui.utils.TextReplaceEffectKt;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.FieldType;
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FormPhoneFieldKt {
    // Restarts the composable from its recompose scope.
    public static Unit recomposeFormPhoneField(String value, String title, String placeholder, Function1<? super String, Unit> onValueChange, String errorMessage, j0 focusRequester, boolean enabled, boolean isError, int $changed, int $default, r composer, int force) {
        FormPhoneFieldContent(value, title, placeholder, onValueChange, errorMessage, focusRequester, enabled, isError, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void FormPhoneFieldContent(String value, String title, String placeholder, Function1<? super String, Unit> onValueChange, String errorMessage, j0 focusRequester, boolean enabled, boolean isError, r rVar, final int $changed, final int $default) {
        int changed = $changed;
        r composer = rVar.h(240343219);
        // Slots: value 1-3, title 4-6, placeholder 7-9, onValueChange 10-12, errorMessage 13-15,
        // focusRequester 16-18, enabled 19-21, isError 22-24. An empty slot gets 4 or 2 from the
        // composer test, e.g. 2048 or 1024 for onValueChange.
        if (($changed & 6) == 0) {
            changed = (composer.W(value) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            changed |= composer.W(title) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            changed |= composer.W(placeholder) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            changed |= composer.G(onValueChange) ? 2048 : 1024;
        }
        int default2 = $default & 0x10;
        String errorMessage2;
        // Defaulted errorMessage, enabled and isError get slot value 6 (0x6000, 0x180000,
        // 0xc00000) with no composer test.
        if (default2 != 0) {
            changed |= 0x6000;
            errorMessage2 = errorMessage;
        } else if (($changed & 0x6000) == 0) {
            errorMessage2 = errorMessage;
            changed |= composer.W(errorMessage) ? 16384 : 8192;
        } else {
            errorMessage2 = errorMessage;
        }
        j0 focusRequester2;
        if ((0x30000 & $changed) == 0) {
            int focusBits;
            // A defaulted focusRequester gets 2 (65536), and its slot is cleared once the default
            // is handled.
            if (($default & 0x20) == 0) {
                focusRequester2 = focusRequester;
                if (composer.W(focusRequester)) {
                    focusBits = 131072;
                } else {
                    focusBits = 65536;
                }
            } else {
                focusRequester2 = focusRequester;
                focusBits = 65536;
            }
            changed |= focusBits;
        } else {
            focusRequester2 = focusRequester;
        }
        int enabledDefault = $default & 0x40;
        if (enabledDefault != 0) {
            changed |= 0x180000;
        } else if ((0x180000 & $changed) == 0) {
            changed |= composer.a(enabled) ? 1048576 : 524288;
        }
        int isErrorDefault = $default & 0x80;
        if (isErrorDefault != 0) {
            changed |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            changed |= composer.a(isError) ? 8388608 : 4194304;
        }
        // Mask 0x492493 keeps bit 0 plus the lowest bit of all eight slots. The first argument is
        // false only when the masked value is 4793490, meaning bit 0 is clear and every slot holds
        // a value such as 2 or 6.
        if (composer.r((changed & 0x492493) != 4793490, changed & 1)) {
            composer.H();
            // Bit 0 set with composer.P() false keeps the passed values, so a j0 created on an
            // earlier pass and captured by the restart lambda is reused. Otherwise the defaults
            // apply: errorMessage becomes null, a new j0 is created, enabled becomes true and
            // isError false.
            if (($changed & 1) != 0 && !composer.P()) {
                composer.N();
                if (($default & 0x20) != 0) {
                    changed &= ~0x70000;
                }
            } else {
                if (default2 != 0) {
                    errorMessage2 = null;
                }
                if (($default & 0x20) != 0) {
                    focusRequester2 = new j0();
                    changed &= ~0x70000;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (isErrorDefault != 0) {
                    isError = false;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(240343219, changed, -1, "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.FormPhoneField (FormPhoneField.kt:38)");
            }
            // valueChanged isolates the value slot. The same value later decides, through
            // changed3, whether the semantics lambda is rebuilt.
            int valueChanged = changed & 0xe;
            androidx.compose.foundation.text.input.TextFieldState state = (androidx.compose.foundation.text.input.TextFieldState) q.f(value, 0L, composer, valueChanged, 2).real();
            // value moves from slot 0 to the callee's slot 1 (<< 3 & 0x70), matching its place as
            // the second argument.
            TextReplaceEffectKt.TextReplaceEffect(state, value, composer, changed << 3 & 0x70);
            // changed2 holds when the onValueChange slot is 2048 (4 << 9). Then, or when
            // composer.E() returns the r.a_5.a() marker, a new forwarding lambda is built and
            // handed to composer.v; otherwise the object from composer.E() is reused.
            boolean changed2 = (changed & 0x1c00) == 2048;
            Object textFieldState2 = composer.E();
            if (changed2 || textFieldState2 == r.a_5.a()) {
                textFieldState2 = (Function1<String, Unit>) text -> notifyChange(onValueChange, text);
                composer.v(textFieldState2);
            }
            TextChangeEffectKt.TextChangeEffect(state, (Function1) textFieldState2, composer, 0);
            String placeholder2 = placeholder == null ? "" : placeholder;
            androidx.compose.ui.r modifier2 = l0.a(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), focusRequester2);
            // The semantics lambda captures value, so it is rebuilt when the value slot is 4 or
            // nothing is stored yet.
            boolean changed3 = valueChanged == 4;
            Object textFieldState = composer.E();
            if (changed3 || textFieldState == r.a_5.a()) {
                textFieldState = (Function1<j1, Unit>) receiver -> applyTextSemantics(value, receiver);
                composer.v(textFieldState);
            }
            androidx.compose.ui.r modifier4 = v6.a(a0.d(modifier2, false, (Function1) textFieldState, 1, null),
                    FieldType.Companion.tag(((FieldType.Companion) null).PHONE_FIELD, title));
            k4 keyboardOptions = new k4(0, null, androidx.compose.ui.text.input.a0.b.s(), 0, null, null, null, 123, null);
            // shiftedChanged realigns slots for SaltTextFieldContent: title moves from slot 1 to
            // slot 6 (0x380000), and errorMessage from slot 4 to slot 9 (0x70000000). isError
            // already sits in slot 7 (0x1c00000) and is masked unshifted.
            int shiftedChanged = changed << 15;
            SaltTextFieldKt.SaltTextFieldContent(state, placeholder2, modifier4, !enabled, false, false, title, isError, null, errorMessage2, null, null, (androidx.compose.foundation.text.KeyboardOptions) keyboardOptions.real(), null, null, null, composer, 0x380000 & shiftedChanged | changed & 0x1c00000 | shiftedChanged & 0x70000000, 384, 60720);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 it4 = composer.l();
        // The restart lambda takes final copies of the reassigned locals, plus the caller's
        // original $changed and $default.
        if (it4 != null) {
            final String finalErrorMessage = errorMessage2;
            final j0 j0Var = focusRequester2;
            final boolean z = enabled;
            final boolean z2 = isError;
            it4.a((Function2<r, Integer, Unit>) (rVar2, i) -> recomposeFormPhoneField(value, title, placeholder, onValueChange, finalErrorMessage, j0Var, z, z2, $changed, $default, rVar2, i));
        }
    }

    /**
     * Adapts onValueChange to the Unit-returning callback that is cached in the composer; it only
     * forwards the text.
     */
    public static final Unit notifyChange(Function1<? super String, Unit> function1, String it) {
        function1.invoke(it);
        return Unit.INSTANCE;
    }

    // Exposes the raw value as the field's semantic text.
    public static final Unit applyTextSemantics(String $value, j1 $this$semantics) {
        // The index returned by value.t is handed back to value.p in the finally block, so that
        // call happens even if value.k throws. The result of value.u() is then applied to the
        // semantics receiver through f1.k0.
        h.b value = new h.b(0, 1, null);
        int b = value.t(new o4($value));
        try {
            value.k($value);
        } finally {
            value.p(b);
        }
        f1.k0($this$semantics, value.u());
        return Unit.INSTANCE;
    }
}
