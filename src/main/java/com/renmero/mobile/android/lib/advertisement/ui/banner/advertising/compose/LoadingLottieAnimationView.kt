/*
 * Draws the module's bundled loading animation from a raw resource, sized and placed by the
 * caller's modifier.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renmero.mobile.android.lib.advertisement.R

@Composable
fun LoadingLottieAnimationView(modifier: Modifier) {
    val rawRes = LottieCompositionSpec.RawRes(R.raw.loading_animation)
    // The composition loads asynchronously and is remembered across recompositions, so it starts
    // as null and the delegate recomposes once it is ready.
    val composition by rememberLottieComposition(rawRes)
    // Nothing is drawn until the composition has loaded
    composition?.let {
        // Crop fills the modifier's bounds while keeping the aspect ratio, and Center trims any
        // overflow evenly on each side.
        LottieAnimation(
            modifier = modifier,
            composition = it,
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center
        )
    }
}
