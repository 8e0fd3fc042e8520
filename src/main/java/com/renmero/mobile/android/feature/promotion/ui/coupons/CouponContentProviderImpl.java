/*
 * Provides the coupon screen through the PromotionComposable interface. RenderPromotion checks its
 * two inputs against the composer, then calls CouponsScreen with the event handler and back-click
 * callback, passing null for the first two arguments. The injectable no-argument constructor
 * creates an instance that holds no state.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.lib.promotion.ui.PromotionComposable;
import com.renmero.mobile.android.lib.promotion.ui.PromotionEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import javax.inject.Inject;

public final class CouponContentProviderImpl implements PromotionComposable {
    /**
     * No fields, so every injected instance renders identically.
     */
    @Inject
    public CouponContentProviderImpl() {
    }

    /**
     * Re-entry for the lambda registered at the end of RenderPromotion; calls it again with
     * w3.a(changed | 1).
     */
    public static Unit restartContent(CouponContentProviderImpl provider, PromotionEventHandler eventHandler, Function0 onBackClick, int changed, r composer, int force) {
        provider.RenderPromotion(eventHandler, onBackClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    @Override
    public void RenderPromotion(PromotionEventHandler eventHandler, Function0 onBackClick, r rVar, int i) {
        r composer = rVar.h(-675414528);
        int $dirty;
        // eventHandler takes the low slot (4 or 2, using G instead of W when bit 8 is set) and
        // onBackClick the next (32 or 16); the caller's bits are kept when present.
        if ((i & 6) == 0) {
            $dirty = (((i & 8) == 0 ? composer.W(eventHandler) : composer.G(eventHandler)) ? 4 : 2) | i;
        } else {
            $dirty = i;
        }
        if ((i & 48) == 0) {
            $dirty |= composer.G(onBackClick) ? 32 : 16;
        }
        // 19 keeps bit 0 and the low bit of both slots; a masked value of 18 (2 + 16) is the only
        // case where the first argument is false.
        if (composer.r(($dirty & 19) != 18, $dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-675414528, $dirty, -1, "com.renmero.mobile.android.feature.promotion.ui.coupons.CouponContentProviderImpl.Content (CouponContentProviderImpl.kt:10)");
            }
            // Shifting by 6 moves both slots up two places, to eventHandler and onBackClick as
            // third and fourth arguments: 4 | 32 = 36 becomes 2304, which the 8064 mask keeps. The
            // trailing 3 has bits 0 and 1 set, the positions of the two null arguments.
            CouponsScreenKt.CouponsScreen(null, null, eventHandler, onBackClick, composer, ($dirty << 6) & 8064, 3);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        s4 endRestartGroup = composer.l();
        if (endRestartGroup != null) {
            // Captures the original i, not $dirty, for the restart.
            endRestartGroup.a((rVar2, force) -> restartContent(this, eventHandler, onBackClick, i, rVar2, force));
        }
    }
}
