/*
 * Compose bridge: com.airbnb.lottie.compose.e is the renamed lottie-compose LottieAnimationKt: a = LottieAnimation(composition,
 * modifier, isPlaying, restartOnPlay, clipSpec, speed, iterations, outlineMasksAndMattes, applyOpacityToLayers,
 * enableMergePaths, renderMode, reverseOnRepeat, maintainOriginalImageBounds, dynamicProperties, alignment, contentScale,
 * clipToCompositionBounds, clipTextToBoundingBox, fontMap, safeMode, asyncUpdates), then the composer and the real
 * function's changed/default ints, handed on as they come (renamed Modifier/Alignment/ContentScale are unwrapped).
 * Not the project's own code.
 */
package com.airbnb.lottie.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.RenderMode;
import java.util.Map;

public final class e {
    private e() {}

    /** LottieAnimation (the clip spec / iterations form) */
    public static void a(LottieComposition composition, Modifier modifier, boolean isPlaying, boolean restartOnPlay,
            LottieClipSpec clipSpec, float speed, int iterations, boolean outlineMasksAndMattes, boolean applyOpacityToLayers,
            boolean enableMergePaths, boolean enableMergePathsForKitKatAndAbove, RenderMode renderMode, boolean reverseOnRepeat,
            boolean maintainOriginalImageBounds, LottieDynamicProperties dynamicProperties, Object alignment,
            Object contentScale, boolean clipToCompositionBounds, boolean clipTextToBoundingBox, Map fontMap,
            boolean safeMode, AsyncUpdates asyncUpdates, Composer composer, int changed, int changed1, int changed2,
            int mask) {
        LottieAnimationKt.LottieAnimation(composition, modifier == null ? null : androidx.compose.ui.r.real(modifier),
                isPlaying, restartOnPlay, clipSpec, speed, iterations, outlineMasksAndMattes, applyOpacityToLayers,
                enableMergePaths, enableMergePathsForKitKatAndAbove, renderMode, reverseOnRepeat, maintainOriginalImageBounds,
                dynamicProperties, (Alignment) f0.unwrap(alignment), (ContentScale) f0.unwrap(contentScale),
                clipToCompositionBounds, clipTextToBoundingBox, fontMap, safeMode, asyncUpdates, composer, changed, changed1,
                changed2, mask);
    }
}
