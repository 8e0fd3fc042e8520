/*
 * Modifier that calls onContentVisible once, the first time the element is reported visible.
 * onFirstContentVisible wraps onFirstContentVisibleModifier through m.f; that function stores a
 * OneShotFlag and a callback in the composer and attaches the callback to onVisibilityChanged with
 * f and 0L. The $default variant substitutes 0.01 for f.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.runtime.t;
import androidx.compose.ui.layout.OnVisibilityChangedModifierKt;
import androidx.compose.ui.m;
import androidx.compose.ui.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class OnFirstContentVisibleKt {
    public static r onFirstContentVisible$onFirstContentVisibleModifier(float f, Function0 onContentVisible, r modifier,
            androidx.compose.runtime.r composer, int changed) {
        composer.X(-1660175386);
        if (t.j()) {
            t.m(-1660175386, changed, -1,
                    "com.renmero.mobile.android.core.ui.utils.onFirstContentVisible.<anonymous> (OnFirstContentVisible.kt:19)");
        }
        Object rememberedFlag = composer.E();
        androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
        if (rememberedFlag == companion.a()) {
            // The flag is created once and kept, so its fired state outlives changes to
            // onContentVisible.
            rememberedFlag = new OneShotFlag();
            composer.v(rememberedFlag);
        }
        OneShotFlag oneShotFlag = (OneShotFlag) rememberedFlag;
        // A new onContentVisible rebuilds the callback but reuses the same flag, so a replacement
        // is never invoked if the first callback already fired.
        boolean invalid = composer.G(oneShotFlag) | composer.W(onContentVisible);
        Object callback = composer.E();
        if (invalid || callback == companion.a()) {
            callback = (Function1) isVisible -> onVisibilityChanged(oneShotFlag, onContentVisible, (boolean) isVisible);
            composer.v(callback);
        }
        r result = r.of(OnVisibilityChangedModifierKt.onVisibilityChanged(modifier, 0L, f, null, (Function1) callback));
        if (t.j()) {
            t.l();
        }
        composer.R();
        return result;
    }

    public static final r onFirstContentVisible(r modifier, float f, Function0 onContentVisible) {
        return m.f(modifier, null,
                (receiver, composer, changed) -> onFirstContentVisible$onFirstContentVisibleModifier(f, onContentVisible,
                        (r) receiver, (androidx.compose.runtime.r) composer, (Integer) changed), 1, null);
    }

    public static r onFirstContentVisible$default(r modifier, float f, Function0 onContentVisible, int defaults,
            Object marker) {
        // Bit 0 of defaults marks f as omitted, replacing it with 0.01F.
        return onFirstContentVisible(modifier, (defaults & 1) != 0 ? 0.01F : f, onContentVisible);
    }

    /** Fires the callback the first time the content becomes visible. */
    public static final Unit onVisibilityChanged(OneShotFlag oneShotFlag, Function0 onContentVisible, boolean visible) {
        // visible is tested first so that a report of invisibility does not use up the flag.
        if (visible && oneShotFlag.tryAcquire()) {
            onContentVisible.invoke();
        }
        return Unit.INSTANCE;
    }
}
