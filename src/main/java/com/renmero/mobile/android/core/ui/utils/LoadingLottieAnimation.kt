@file:JvmName("LoadingLottieAnimation")

package com.renmero.mobile.android.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/** The Kotlin entry of LoadingLottieAnimationViewKt: the loading animation, full width, once it has loaded. */
@Composable
fun LoadingLottieAnimationView() {
    LoadingLottieAnimationViewKt.LoadingLottieAnimationView(r.of(currentComposer), 0)
}
