/*
 * Holds one shared three-argument composable lambda, built once into a static field and returned
 * by getBackToTop, which emits a single element whose height comes from dimension resources and
 * theme spacing. The lambda only casts its arguments and forwards them to renderBackToTop.
 */
package com.renmero.mobile.android.core.ui.list;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BackToTopComposables {
    public static final BackToTopComposables INSTANCE = new BackToTopComposables();

    /**
     * p.b gets the same key, -1204458541, that renderBackToTop passes to t.m; the changed argument
     * is unboxed from Integer when forwarded.
     */
    public static Function3 backToTop = p.b(-1204458541, false,
            (Function3) (itemScope, composer, changed) -> renderBackToTop((e) itemScope, (androidx.compose.runtime.r) composer,
            (Integer) changed));

    public static Unit renderBackToTop(e itemScope, androidx.compose.runtime.r composer, int changed) {
        // The first argument to composer.r is false only when (changed & 0x11) is exactly 16; if r
        // returns false, N is called instead of emitting.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1204458541, changed, -1,
                        "com.renmero.mobile.android.core.ui.list.ComposableSingletons$BackToTopKt.lambda$-1204458541.<anonymous> (BackToTop.kt:143)");
            }
            float buttonSize = androidx.compose.ui.res.e.b(DimenIds.backToTopButtonSize, composer, 0);
            // The final height is buttonSize + sectionSpacing − inset, e.g. 48 + 24 − 8 = 64; an
            // inset larger than the section spacing makes offset negative and shrinks the height.
            float offset = androidx.compose.ui.unit.h.g(SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()
                    - androidx.compose.ui.res.e.b(DimenIds.backToTopButtonInset, composer, 0));
            androidx.compose.foundation.layout.t.b(a4.i(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null),
                    androidx.compose.ui.unit.h.g(buttonSize + offset)), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getBackToTop() {
        return backToTop;
    }
}
