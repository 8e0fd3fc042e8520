package com.renmero.mobile.android.core.ui.salt.legacy.notification.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.Ref

// Content for AnimatedVisibility: renders the value held in [valueRef], if there is one.
internal fun <T : Any> animatedValueContent(
    valueRef: Ref<T>,
    content: @Composable (T) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    valueRef.value?.let { value ->
        content(value)
    }
}
