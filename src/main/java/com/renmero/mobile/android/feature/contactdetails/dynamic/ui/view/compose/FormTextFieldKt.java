/*
 * Draws a text field tagged TEXT_FIELD through SaltTextFieldContent, with the same slot and
 * default handling as the phone field. Its text state object is created once and kept by the
 * composer, and value is passed separately to TextReplaceEffect. Edits go out through a cached
 * forwarding lambda given to TextChangeEffect, and a restart lambda re-enters through
 * recomposeFormTextField.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.focus.j0;
import androidx.compose.ui.focus.l0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ui.utils.TextChangeEffectKt;
import com.renmero.mobile.android.core.ui.utils.TextReplaceEffectKt;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.FieldType;
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class FormTextFieldKt {
    // Restarts the composable from its recompose scope.
    public static Unit recomposeFormTextField(String value, String placeholder, Function1<? super String, Unit> onValueChange, String title, String errorMessage, j0 focusRequester, boolean enabled, boolean isError, int $changed, int $default, r composer, int force) {
        FormTextFieldContent(value, placeholder, onValueChange, title, errorMessage, focusRequester, enabled, isError, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void FormTextFieldContent(String value, String placeholder, final Function1<? super String, Unit> onValueChange, final String title, String errorMessage, j0 focusRequester, boolean enabled, boolean isError, r $composer, final int $changed, final int $default) {
        int changed = $changed;
        r composer = $composer.h(-508935975);
        // Slots: value 1-3, placeholder 4-6, onValueChange 7-9, title 10-12, errorMessage 13-15,
        // focusRequester 16-18, enabled 19-21, isError 22-24. For example, onValueChange gets 256
        // or 128.
        if (($changed & 6) == 0) {
            changed = (composer.W(value) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            changed |= composer.W(placeholder) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            changed |= composer.G(onValueChange) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            changed |= composer.W(title) ? 2048 : 1024;
        }
        int default2 = $default & 0x10;
        String errorMessage3;
        if (default2 != 0) {
            changed |= 0x6000;
            errorMessage3 = errorMessage;
        } else if (($changed & 0x6000) == 0) {
            errorMessage3 = errorMessage;
            changed |= composer.W(errorMessage) ? 16384 : 8192;
        } else {
            errorMessage3 = errorMessage;
        }
        j0 focusRequester2;
        if ((0x30000 & $changed) == 0) {
            int focusBits;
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
        // Same test as the phone field: 4793490 is the mask without bit 0, so it matches only when
        // bit 0 is clear and all eight slots have their lowest bit set.
        if (composer.r((changed & 0x492493) != 4793490, changed & 1)) {
            composer.H();
            // Bit 0 set with composer.P() false keeps the passed values; otherwise errorMessage
            // becomes null, a new j0 is created, enabled becomes true and isError false.
            if (($changed & 1) != 0 && !composer.P()) {
                composer.N();
                if (($default & 0x20) != 0) {
                    changed &= ~0x70000;
                }
            } else {
                if (default2 != 0) {
                    errorMessage3 = null;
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
                t.m(-508935975, changed, -1, "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.FormTextField (FormTextField.kt:32)");
            }
            // The o built from value is created only when composer.E() returns the marker. On
            // later passes the stored object is reused, so a new value does not create a new state
            // here.
            Object $this$getValue$iv = composer.E();
            r.a composerCompanion = r.a_5;
            if ($this$getValue$iv == composerCompanion.a()) {
                $this$getValue$iv = new androidx.compose.foundation.text.input.o(value, 0L, 2, null);
                composer.v($this$getValue$iv);
            }
            androidx.compose.foundation.text.input.TextFieldState state = (androidx.compose.foundation.text.input.TextFieldState) ((androidx.compose.foundation.text.input.o) $this$getValue$iv).real();
            // value's slot moves to slot 1, and 6 fills slot 0 for state.
            TextReplaceEffectKt.TextReplaceEffect(state, value, composer, ((changed << 3) & 0x70) | 6);
            // changed2 is true when the onValueChange slot equals 256 (4 << 6). The forwarding
            // lambda is rebuilt then, or when nothing is stored yet.
            boolean changed2 = (changed & 0x380) == 256;
            Object onTextChange = composer.E();
            if (changed2 || onTextChange == composerCompanion.a()) {
                onTextChange = (Function1<String, Unit>) text -> notifyTextChanged(onValueChange, text);
                composer.v(onTextChange);
            }
            TextChangeEffectKt.TextChangeEffect(state, (Function1) onTextChange, composer, 6);
            String placeholder2 = placeholder == null ? "" : placeholder;
            // A null title is tagged as no_title while still being passed as title. In the flags,
            // 6 fills slot 0, title moves from slot 3 to slot 6 (<< 9), isError stays in slot 7,
            // and errorMessage moves from slot 4 to slot 9 (<< 15).
            SaltTextFieldKt.SaltTextFieldContent(state, placeholder2,
                    v6.a(l0.a(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), focusRequester2),
                    FieldType.Companion.tag(((FieldType.Companion) null).TEXT_FIELD, title == null ? "no_title" : title)), !enabled, false, false, title, isError, null, errorMessage3,
                    null, null, null, null, null, null, composer,
                    6 | changed << 9 & 0x380000 | 0x1c00000 & changed | changed << 15 & 0x70000000, 0, 64816);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 it = composer.l();
        // Final copies are needed because errorMessage3, focusRequester2, enabled and isError may
        // have been reassigned. The caller's original flags are replayed on restart.
        if (it != null) {
            final String errorMessage4 = errorMessage3;
            final j0 j0Var = focusRequester2;
            final boolean z = enabled;
            final boolean z2 = isError;
            it.a((Function2<r, Integer, Unit>) (rVar, i) -> recomposeFormTextField(value, placeholder, onValueChange, title, errorMessage4, j0Var, z, z2, $changed, $default, rVar, i));
        }
    }

    /**
     * Forwards each text change to onValueChange and returns Unit for the cached callback.
     */
    public static final Unit notifyTextChanged(Function1<? super String, Unit> function1, String it) {
        function1.invoke(it);
        return Unit.INSTANCE;
    }
}
