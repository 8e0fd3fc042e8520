/*
 * Modifier that calls onFocusLost on each change from focused to unfocused. The previous focus is
 * held in a boolean state stored in the composer and compared with every focus event before being
 * overwritten.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.t;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class OnLostFocusKt {
    public static final r onLostFocus(r modifier, Function0 onFocusLost, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(245824942, changed, -1, "com.renmero.mobile.android.core.ui.utils.onLostFocus (OnLostFocus.kt:17)");
        }
        Object rememberedState = composer.E();
        androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
        if (rememberedState == companion.a()) {
            // Starting at false means an element that is unfocused when the first event arrives
            // does not trigger the callback.
            rememberedState = m5.j(Boolean.FALSE, null, 2, null);
            composer.v(rememberedState);
        }
        q2 focusedState = (q2) rememberedState;
        // Only the callback is checked, so a rebuilt lambda keeps using the same focusedState.
        int invalid = (changed & 0x70 ^ 0x30) > 32 && composer.W(onFocusLost) || (changed & 0x30) == 32 ? 1 : 0;
        Object callback = composer.E();
        if (invalid != 0 || callback == companion.a()) {
            callback = (Function1) focusState -> onFocusChanged(onFocusLost, focusedState, (FocusState) focusState);
            composer.v(callback);
        }
        r result = r.of(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(modifier, (Function1) callback));
        if (t.j()) {
            t.l();
        }
        return result;
    }

    public static final boolean isFocusedState(q2 q2Var) {
        return ((Boolean) q2Var.getValue()).booleanValue();
    }

    public static final void setFocusedState(q2 q2Var, boolean z) {
        q2Var.setValue(Boolean.valueOf(z));
    }

    /** Calls onFocusLost when a previously focused element loses focus. */
    public static final Unit onFocusChanged(Function0 onFocusLost, q2 focusedState, FocusState focusState) {
        // Traced: false then focused stores true with no call; true then unfocused calls
        // onFocusLost and stores false; false then unfocused does nothing.
        if (isFocusedState(focusedState) && !focusState.isFocused()) {
            onFocusLost.invoke();
        }
        // Stored after the check, which needs the previous value; if onFocusLost throws, the state
        // is not updated.
        setFocusedState(focusedState, focusState.isFocused());
        return Unit.INSTANCE;
    }
}
