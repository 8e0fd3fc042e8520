/*
 * Compose bridge: com.airbnb.lottie.compose.r is the renamed lottie-compose RememberLottieCompositionKt:
 * q = rememberLottieComposition(spec, imageAssetsFolder, fontAssetsFolder, fontFileExtension, cacheKey, onRetry), then
 * the composer and the real function's changed/default ints, handed on as they come.
 * Not the project's own code.
 */
package com.airbnb.lottie.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class r {
    private r() {}

    /** rememberLottieComposition */
    public static LottieCompositionResult q(LottieCompositionSpec spec, String imageAssetsFolder, String fontAssetsFolder,
            String fontFileExtension, String cacheKey, Function3 onRetry, Composer composer, int changed, int mask) {
        return RememberLottieCompositionKt.rememberLottieComposition(spec, imageAssetsFolder, fontAssetsFolder,
                fontFileExtension, cacheKey, onRetry, composer, changed, mask);
    }
}
