/*
 * Shows a Lottie animation from a raw resource once the composition result has a value, and draws
 * nothing before that; advertisingBannerContent places it over the banner while the image loads.
 * getLottieComposition reads the current composition. When composer.l() is non-null, the restart
 * lambda re-enters loadingLottieAnimation through the WithRecompose function with bit 0 of changed
 * set.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.r;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import com.renmero.mobile.android.lib.advertisement.AdvertisementStrings;

import kotlin.Unit;

public abstract class LoadingLottieAnimationViewKt {
    public static Unit loadingLottieAnimationWithRecompose(r modifier, int changed, androidx.compose.runtime.r composer, int force) {
        loadingLottieAnimation(modifier, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void loadingLottieAnimation(r modifier, androidx.compose.runtime.r parentComposer, int changed) {
        androidx.compose.runtime.r composer = parentComposer.h(1068776987);
        int dirty;
        // modifier has the only slot, 0x6: W returning true stores 4, false stores 2.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The check fails only when bit 0 is clear and bit 1 is set, as for dirty 2; composer.N()
        // then runs instead of the body.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(1068776987, dirty, -1,
                        "com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.LoadingLottieAnimationView (LoadingLottieAnimationView.kt:15)");
            }
            LottieCompositionResult composition = RememberLottieCompositionKt.rememberLottieComposition((LottieCompositionSpec) androidx.compose.runtime.BridgeMh.box(LottieCompositionSpec.RawRes.class, AdvertisementStrings.AD_LABEL), null, null, null, null, null,
                    composer, 0, 62);
            // getLottieComposition is read twice, once for the null test and once to pass the
            // composition on; each branch keeps its own X/R pair.
            if (getLottieComposition(composition) != null) {
                composer.X(1342862760);
                // dirty << 3 & 0x70 moves the modifier slot up by one slot, matching modifier as
                // LottieAnimation's second argument; for example, dirty 4 becomes 32.
                LottieAnimationKt.LottieAnimation(getLottieComposition(composition), modifier, false, false, null, 0.0F, 0, false, false, false, false, null, false,
                        false, null, c.a_5.e(), androidx.compose.ui.layout.k.a_5.a(), false, false, null, false, null, composer,
                        dirty << 3 & 0x70, 1769472, 0, 4095996);
                composer.R();
            } else {
                composer.X(1343052263);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a((restartComposer, restartForce) -> loadingLottieAnimationWithRecompose(modifier, changed,
                    restartComposer, (Integer) restartForce));
        }
    }

    public static final LottieComposition getLottieComposition(LottieCompositionResult composition) {
        return composition.getValue();
    }
}
