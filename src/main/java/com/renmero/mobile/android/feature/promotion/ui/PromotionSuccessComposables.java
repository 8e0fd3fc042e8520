/*
 * Holds one static lambda, built once in the static initializer, that forwards to
 * SuccessDividerContent. That method places a single element whose size comes from the theme's
 * getSpacing4x value. The lambda's key 96164789 matches the key in that method's t.m call.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda singletons for PromotionSuccess.
 */
public final class PromotionSuccessComposables {
    public static final PromotionSuccessComposables instance;

    public static Function3 dividerContent;

    public final Function3 getDividerContent() {
        return dividerContent;
    }

    static {
        instance = new PromotionSuccessComposables();
        // The bridge below casts its Object arguments and unboxes the Integer into the int
        // parameter, so a null third argument throws NullPointerException.
        dividerContent = p.b(96164789, false, new Function3() {
            public Unit invoke(e e, androidx.compose.runtime.r composer, Integer n) {
                return SuccessDividerContent(e, composer, n);
            }

            @Override
            public Object invoke(Object obj, Object obj1, Object obj2) {
                return invoke((e) obj, (androidx.compose.runtime.r) obj1, (Integer) obj2);
            }
        });
    }

    public static Unit SuccessDividerContent(e $this$item, androidx.compose.runtime.r $composer, int $changed) {
        $this$item.getClass();
        // Mask 17 keeps bits 0 and 4: $changed = 16 fails and only $composer.N() runs, while 0 or
        // 1 runs the body.
        if ($composer.r(($changed & 17) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(96164789, $changed, -1, "com.renmero.mobile.android.feature.promotion.ui.ComposableSingletons$PromotionSuccessKt.lambda$96164789.<anonymous> (PromotionSuccess.kt:211)");
            }
            // The size is read from SaltTheme's spacing on each run of the body, so it follows the
            // active theme's getSpacing4x value.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing($composer, 6).getSpacing4x()), $composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }
}
