/*
 * Renders the basket's lazy list. basketComponentLazyColumn resolves a defaulted modifier,
 * remembers a list-builder lambda, and hands it to d.c together with the content padding. That
 * lambda wraps each list scope in a new BasketComponentScope and passes it to the caller's
 * content, so callers add items through the scope's helpers. A restart lambda re-enters with the
 * resolved modifier and the original flags.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BasketComponentLazyColumnKt {
    public static final void basketComponentLazyColumn(r modifier, h3 contentPadding, Function1 content, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty;
        androidx.compose.runtime.r restartComposer = composer.h(-1705500157);
        // Bit 1 of defaults means the caller omitted modifier. Its flags are then forced to 6, and
        // r.M0 is used in its place.
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(contentPadding) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(content) ? 256 : 128;
        }
        r currentModifier = modifier;
        if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
            currentModifier = defaultModifier != 0 ? r.M0 : modifier;
            if (t.j()) {
                t.m(-1705500157, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.BasketComponentLazyColumn (BasketComponent.kt:68)");
            }
            // True when content's flag bits equal 256, which is the value set when G returns true.
            boolean contentChanged = (dirty & 896) == 256;
            Object remembered = restartComposer.E();
            // The builder is rebuilt only for new content or when E returns the empty sentinel. It
            // is then stored with v so later passes reuse it.
            if (contentChanged || remembered == androidx.compose.runtime.r.a_5.a()) {
                remembered = (Function1<q0, Unit>) listScope -> buildBasketComponentContent(content, listScope);
                restartComposer.v(remembered);
            }
            // The flags for d.c keep modifier's bits and shift contentPadding's 32 or 16 left by
            // three, giving 256 or 128.
            d.c(currentModifier, null, contentPadding, false, null, null, null, false, null, (Function1) remembered, restartComposer, (dirty & 14) | ((dirty << 3) & 896), 506);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope == null) {
            return;
        }
        r block = currentModifier;
        scope.a((innerComposer, innerChanged) -> updateBasketComponentLazyColumn(block, contentPadding, content, changed, defaults, innerComposer, innerChanged));
    }

    public static final Unit updateBasketComponentLazyColumn(r modifier, h3 contentPadding, Function1 content, int changed, int defaults, androidx.compose.runtime.r composer, int unusedChanged) {
        basketComponentLazyColumn(modifier, contentPadding, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final Unit buildBasketComponentContent(Function1 content, q0 listScope) {
        content.invoke(new BasketComponentScope(listScope));
        return Unit.INSTANCE;
    }
}
