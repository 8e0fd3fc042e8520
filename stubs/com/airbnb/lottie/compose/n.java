/*
 * Compose bridge: com.airbnb.lottie.compose.n is the renamed LottieCompositionSpec; n.a its value class RawRes:
 * b = constructor-impl (the raw resource id as it is), a = box-impl (the real RawRes spec of that id).
 * Not the project's own code.
 */
package com.airbnb.lottie.compose;

import androidx.compose.runtime.BridgeMh;

public final class n {
    private n() {}

    public static final class a {
        private a() {}

        /** RawRes.box-impl */
        public static LottieCompositionSpec a(int resId) {
            return (LottieCompositionSpec) BridgeMh.box(LottieCompositionSpec.RawRes.class, resId);
        }

        /** RawRes.constructor-impl */
        public static int b(int resId) {
            return resId;
        }
    }
}
